package javax.media.j3d;

import gl4java.GLFunc;

/**
 * Draws indexCount / 4 quads inside one GL_QUADS block. Every four consecutive index entries form
 * one quad.
 */
public class IndexedQuadArray extends IndexedGeometryArray {

   private static final int PRIM_SIZE = 4;
   private int displayList = -1;

   /**
    * Constructs an IndexedQuadArray with the specified number of indices,
    * vertex count, and format. Each vertex is represented by
    * an index that points to a vertex, a color, normal, etc. as 
    * specified in the vertex format.
    * @param vertexCount the total number of vertices contained in this object.
    * @param vertexFormat a mask indicating per-vertex information
    * @param indexCount the total number of indices
    * @exception IllegalArgumentException if indexCount is not a multiple of 4 or
    * if indexCount < 4
    */
   public IndexedQuadArray(int vertexCount, int vertexFormat, int indexCount) {
      super(vertexCount, vertexFormat, indexCount);
      // Rejects counts that would leave a partial quad, such as 6 (one quad plus two spare
      // entries) or 0. A count of 8 gives two quads.
      if ((indexCount < PRIM_SIZE) || (indexCount%PRIM_SIZE) != 0) {
         throw new IllegalArgumentException("indexCount is not a multiple of 4 or indexCount < 4");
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
      int nIdx, vIdx;
      GLFunc gl = cv.getGL();

      // -1 means no list name yet. One is taken from the canvas's GL on the first draw.
      if (displayList == -1)
	 displayList = gl.glGenLists(1);
      
      // Recompiled when modified or forceNewDL is set. Otherwise the stored list is replayed.
      if (modified | forceNewDL){
          gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
          gl.glBegin(gl.GL_QUADS);
          nIdx = 0;
  
          // Every index array in use must hold at least indexCount entries.
          for (int i=0; i<indexCount; i++) {
  	      // per-vertex colors
  	      if ((vertexFormat & COLOR_3) == COLOR_3) {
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
  	      // Must follow the attribute calls, because OpenGL binds the current color, normal and
  	      // texture coordinate to the vertex.
  	      gl.glVertex3d(vertex[vIdx][0], vertex[vIdx][1], vertex[vIdx][2]);
          }
  
          gl.glEnd();
          gl.glEndList();
          // Cleared only after glEndList, so an exception while compiling leaves the geometry
          // marked for rebuilding.
          modified = false;
      } else
          gl.glCallList(displayList);
   }
}
