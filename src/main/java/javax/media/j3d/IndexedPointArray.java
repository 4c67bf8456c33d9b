package javax.media.j3d;

import gl4java.GLFunc;

/**
 * Draws one point per index entry. Each entry picks its color, normal, texture coordinate and
 * coordinate through its own index array.
 */
public class IndexedPointArray extends IndexedGeometryArray {

   private int displayList = -1;

   /**
    * Constructs an IndexedPointArray with the specified number of indices,
    * a vertex count, and vertex format. Each vertex is represented by
    * an index that points to a vertex, a color, normal, etc. as 
    * specified in the vertex format.
    * @param vertexCount the total number of vertices contained in this object.
    * @param vertexFormat a mask indicating per-vertex information
    * @param indexCount the total number of indices
    * @exception IllegalArgumentException if indexCount < 1 or
    * if vertexCount < 1
    */
   public IndexedPointArray(int vertexCount, int vertexFormat, int indexCount) {
      super(vertexCount, vertexFormat, indexCount);
      // This check runs after the superclass constructor has already seen these counts. An
      // indexCount or vertexCount below 1 is rejected, for example an indexCount of 0.
      if ((indexCount < 1) || (vertexCount < 1))
   	 throw new IllegalArgumentException();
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
      int vIdx;
      GLFunc gl = cv.getGL();

      if (displayList == -1)
	 displayList = gl.glGenLists(1);

      // Rebuilt when modified or forceNewDL is set. Otherwise the compiled list is replayed.
      if (modified | forceNewDL) {
          gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
          // All points go inside one glBegin/glEnd pair, because GL_POINTS needs no break between
          // primitives.
          gl.glBegin(gl.GL_POINTS);
  
          for (int i=0; i<indexCount; i++) {
  	      // per-vertex colors
  	      if ((vertexFormat & COLOR_3) == COLOR_3) {
  		  // Each index array is read at position i. Every array in use must hold at least
  		  // indexCount entries, and each stored value must be a valid position in its data array.
  		  vIdx = colorIndices[i];
  
  		  // *** assuming double precision color for now
  		  gl.glColor3d(colors[vIdx][0],
  				  colors[vIdx][1],
  				  colors[vIdx][2]);
  	      } else 
  	        if ((vertexFormat & COLOR_4) == COLOR_4) {
  		  vIdx = colorIndices[i];
  
  		  // *** assuming double precision color for now
  		  gl.glColor4d(colors[vIdx][0],
  				  colors[vIdx][1],
  				  colors[vIdx][2],
  				  colors[vIdx][3]);
  	      }
  
  	      if ((vertexFormat & NORMALS) == NORMALS) {
  		  vIdx = normalIndices[i];
  
  		  gl.glNormal3f(normals[vIdx].x,
  				   normals[vIdx].y, 
  				   normals[vIdx].z);
  	      }
  		  
  	      // tex coord associated with this vertex 
  	      if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
  		  vIdx = texCoordIndices[i];
  
  		  // *** assuming double precision tex coords for now
  		  gl.glTexCoord2d(texCoords[vIdx][0],
  					 texCoords[vIdx][1]);
  	      } else if ((vertexFormat & TEXTURE_COORDINATE_3) == 
  			TEXTURE_COORDINATE_3) {
  		  vIdx = texCoordIndices[i];
  
  		  // *** assuming double precision tex coords for now
  		  gl.glTexCoord3d(texCoords[vIdx][0],
  					 texCoords[vIdx][1],
  					 texCoords[vIdx][2]);
  	      }
  
  	      // *** assuming double precision coords for now
  	      vIdx = coordinateIndices[i];
  	      // Comes last so the point takes the attributes set just above.
  	      gl.glVertex3d(vertex[vIdx][0], vertex[vIdx][1], vertex[vIdx][2]);
          }
  
          gl.glEnd();
          gl.glEndList();
          modified = false;
      } else
          gl.glCallList(displayList);
   }
}
