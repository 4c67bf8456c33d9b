package javax.media.j3d;

import gl4java.GLFunc;

/**
 * Each strip count describes one triangle strip. A strip of n indices yields n - 2 triangles, each
 * new index adding one triangle.
 */
public class IndexedTriangleStripArray extends IndexedGeometryStripArray {

   private static final int PRIM_SIZE = 4;
   private int displayList = -1;
   
   /**
    * Constructs an IndexedTriangleStripArray with the specified number
    * of indices, vertex count, format, and number of strips.
    * Each vertex is represented by
    * an index that points to a vertex, a color, normal, etc. as 
    * specified in the vertex format.
    * @param vertexCount the total number of vertices contained in this object.
    * @param vertexFormat a mask indicating per-vertex information
    * @param indexCount the total number of indices
    * @param stripIndexCounts an array of integers, where each element
    * specifies the number of indices in that strip.
    */
   public IndexedTriangleStripArray(int vertexCount, int vertexFormat, 
		 int indexCount, int[] stripIndexCounts) {
 
       super(vertexCount, vertexFormat, indexCount, stripIndexCounts);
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
      if(modified | forceNewDL) {
          gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
      
  	  // nIdx continues across strips. With stripIndexCounts {5, 3}, strip 0 uses entries 0 to 4
  	  // and strip 1 uses entries 5 to 7.
  	  nIdx= 0;
  
  	  for (int i=0; i<stripIndexCounts.length; i++) {
  	      // Each strip gets its own glBegin/glEnd, so no triangle bridges two strips.
  	      gl.glBegin(gl.GL_TRIANGLE_STRIP);
  	      vIdx = 0;
  	      for (int j=0; j<stripIndexCounts[i]; j++) {

  		  // per-vertex colors
  		  if ((vertexFormat & COLOR_3) == COLOR_3) {
  		      vIdx = colorIndices[nIdx];

  		      // *** assuming double precision color for now
  		      gl.glColor3d(colors[vIdx][0],
  				      colors[vIdx][1],
  				      colors[vIdx][2]);
  		  } else 
  		    if ((vertexFormat & COLOR_4) == COLOR_4) {
  		      vIdx = colorIndices[nIdx];
  	      
  		      // *** assuming double precision color for now
  		      gl.glColor4d(colors[vIdx][0],
  				      colors[vIdx][1],
  				      colors[vIdx][2],
  				      colors[vIdx][3]);
  		  }
  
  		  if ((vertexFormat & NORMALS) == NORMALS) {
  		      vIdx = normalIndices[nIdx];
  
  		      gl.glNormal3f(normals[vIdx].x,
  				       normals[vIdx].y, 
  				       normals[vIdx].z);
  		  }
  		  
  		  // tex coord associated with this vertex 
  		  if ((vertexFormat & TEXTURE_COORDINATE_2) == 
  		      TEXTURE_COORDINATE_2) {
  		      vIdx = texCoordIndices[nIdx];

  		      // *** assuming double precision tex coords for now
  		      gl.glTexCoord2d(texCoords[vIdx][0],
  					 texCoords[vIdx][1]);
  		  } else if ((vertexFormat & TEXTURE_COORDINATE_3) == 
  			TEXTURE_COORDINATE_3) {
  		      vIdx = texCoordIndices[nIdx];

  		      // *** assuming double precision tex coords for now
  		      gl.glTexCoord3d(texCoords[vIdx][0],
  					 texCoords[vIdx][1],
  					 texCoords[vIdx][2]);
  		  }

  		  // *** assuming double precision coords for now
  		  vIdx = coordinateIndices[nIdx];
  		  // Must follow the attribute calls, because OpenGL binds the current color, normal and
  		  // texture coordinate to the vertex.
  		  gl.glVertex3d(vertex[vIdx][0], vertex[vIdx][1], vertex[vIdx][2]);
  		  nIdx++;
  	      }
  	      gl.glEnd();
  	  }
          gl.glEndList();
          // Cleared only after the list is closed, so later draws replay it until the geometry is
          // modified again.
          modified = false;
      } else
          gl.glCallList(displayList);
   }
}
