package javax.media.j3d;

import gl4java.GLFunc;

/**
 * Not indexed. Vertex i uses colors[i], normals[i], texCoords[i] and vertex[i] directly, and each
 * consecutive pair of vertices forms one segment.
 */
public class LineArray extends GeometryArray {

   private int displayList = -1;

   /**
    * Constructs an empty LineArray object with the specified number of
    * vertices and vertex format.  Every two vertices define a single line
    * segment.  Therefore, the vertex count must be a multiple of two.
    * @param vertexCount the total number of vertices contained in this object.
    * @param vertexFormat a mask indicating per-vertex information
    * @exception IllegalArgumentException if vertexCount is not a multiple of 2
    * or if vertexCount < 2
    */
   public LineArray(int vertexCount, int vertexFormat) {
      super(vertexCount, vertexFormat);
      // Runs after the superclass constructor. Odd counts or fewer than two vertices are rejected,
      // so 6 gives three segments and 5 throws.
      if ((vertexCount < 2) || (vertexCount%2) != 0) {
         throw new IllegalArgumentException();
      }
   }

   public NodeComponent cloneNodeComponent() {
      throw new NotImplementedException();
   }

   public void duplicateNodeComponent(NodeComponent originalNodeComponent) {
      throw new NotImplementedException();
   }

   /**
    * Renders the geometry
    */
   protected void drawGeometry(Canvas3D cv, boolean forceNewDL) {
      GLFunc gl = cv.getGL();

      // -1 means no list name yet. One is taken from the canvas's GL on the first draw.
      if (displayList == -1)
	 displayList = gl.glGenLists(1);

      // Recompiled when modified or forceNewDL is set. Otherwise the stored list is replayed.
      if(modified | forceNewDL) {
	 gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
	 gl.glBegin(gl.GL_LINES); 

	 // In each pass the attributes are set before glVertex3d, because OpenGL applies the current
	 // color, normal and texture coordinate to the next vertex.
	 for (int i=0; i<vertexCount; i++) {
	    // per-vertex colors
	    if ((vertexFormat & COLOR_3) == COLOR_3) {
	       // *** assuming double precision color for now
	       gl.glColor3d(colors[i][0],
		 colors[i][1],
		 colors[i][2]);
	    } else 
	      if ((vertexFormat & COLOR_4) == COLOR_4) {
	       // *** assuming double precision color for now
	       gl.glColor4d(colors[i][0],
		 colors[i][1],
		 colors[i][2],
		 colors[i][3]);
	    }
			    
	    if ((vertexFormat & NORMALS) == NORMALS) {
	       gl.glNormal3f(normals[i].x,
		 normals[i].y,
		 normals[i].z);
	    }
		      
	    // tex coord associated with this vertex 
	    if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
	       // *** assuming double precision tex coords for now
	       gl.glTexCoord2d(texCoords[i][0],
		 texCoords[i][1]);
	    } else if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3) {
	       // *** assuming double precision tex coords for now
	       gl.glTexCoord3d(texCoords[i][0],
		 texCoords[i][1],
		 texCoords[i][2]);
	    }
	    
	    // *** assuming double precision coords for now
	    gl.glVertex3d(vertex[i][0], vertex[i][1], vertex[i][2]);
	 }

	 gl.glEnd();
         gl.glEndList();
	 // Cleared only after the list is closed, so later draws replay it until the geometry is
	 // modified again.
	 modified = false;
      } else
         gl.glCallList(displayList);

   }

}
