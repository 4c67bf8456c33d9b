package javax.media.j3d;

import gl4java.GLFunc;

/**
 * Each strip gets its own GL line strip, so the last vertex of one strip is never joined to the
 * first vertex of the next.
 */
public class IndexedLineStripArray extends IndexedGeometryStripArray {

   /**
    * Holds -1 until the first draw allocates a display list name from the canvas's GL.
    */
   private int displayList = -1;

   /**
    * Constructs an IndexedLineStripArray with the specified number of
    * vertices, format, number of indices, and strip index counts. 
    * @param vertexCount the total number of vertices
    * @param vertexFormat a mask indicating per-vertex information
    * @param indexCount the total number of indices
    * @param stripIndexCounts an array of integers, where each element
    * specifies the number of indices in that strip.
    */
   public IndexedLineStripArray(int vertexCount, int vertexFormat,
				int indexCount, int[] stripIndexCounts) {
      super(vertexCount, vertexFormat, indexCount, stripIndexCounts);
   }

   public NodeComponent cloneNodeComponent() {
      throw new NotImplementedException();
   }

   public void duplicateNodeComponent(NodeComponent originalNodeComponent) {
      throw new NotImplementedException();
   }

   protected void drawGeometry(Canvas3D cv, boolean forceNewDL) {
      int nIdx, vIdx;
      GLFunc gl = cv.getGL();

      if (displayList == -1)
	 displayList = gl.glGenLists(1);
      // The list is recompiled when the geometry changed or forceNewDL is set. Otherwise the
      // stored list is replayed.
      if(modified | forceNewDL) {
          gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE); 
      
  	  // nIdx runs on across strips. With stripIndexCounts {3, 2}, strip 0 reads index entries 0 to
  	  // 2 and strip 1 reads entries 3 to 4.
  	  nIdx= 0;
  
  	  for (int i=0; i<stripIndexCounts.length; i++) {
  	      gl.glBegin(gl.GL_LINE_STRIP);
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
  		  } else
  		    if ((vertexFormat & TEXTURE_COORDINATE_3) == 
  			TEXTURE_COORDINATE_3) {
  		      vIdx = texCoordIndices[nIdx];
  
  		      // *** assuming double precision tex coords for now
  		      gl.glTexCoord3d(texCoords[vIdx][0],
  					 texCoords[vIdx][1],
  					 texCoords[vIdx][2]);
  		  }
  
  		  // *** assuming double precision coords for now
  		  vIdx = coordinateIndices[nIdx];
  		  // This comes after the attribute calls because OpenGL gives each vertex the current
  		  // color, normal and texture coordinate.
  		  gl.glVertex3d(vertex[vIdx][0], vertex[vIdx][1], vertex[vIdx][2]);
  		  nIdx++;
  	      }
  	      gl.glEnd();
  	  }
          gl.glEndList();
          // Cleared only after the list is closed, so later draws replay it until the geometry is
          // marked modified again.
          modified = false;
      } else
          gl.glCallList(displayList);
   }
}
