/*
 * Indexed geometry drawn as separate line segments through OpenGL via GL4Java; each consecutive
 * pair of indices forms one segment. drawGeometry records the vertices into a display list the
 * first time or after a change, and otherwise just replays that list.
 */
package javax.media.j3d;

import gl4java.GLFunc;

public class IndexedLineArray extends IndexedGeometryArray
{
    public IndexedLineArray(int vertexCount, int vertexFormat, int indexCount)
    {
	super(vertexCount, vertexFormat, indexCount);
	// Checked after super has allocated the index arrays. indexCount must be even and at least 2,
	// so a count of 3 throws IllegalArgumentException.
	if (!(indexCount >= 2 && indexCount % 2 == 0 && vertexCount >= 1))
	    throw new IllegalArgumentException();
    }

    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent(NodeComponent nodecomponent)
    {
	throw new NotImplementedException();
    }

    protected void drawGeometry(Canvas3D canvas, boolean forceNewDL)
    {
	GLFunc gl = canvas.getGL();

	// -1 means no list exists yet; one list name is generated on the first draw and reused
	// afterwards.
	if (displayList == -1) displayList = gl.glGenLists(1);
	
	if (modified | forceNewDL) {
	    // GL_COMPILE_AND_EXECUTE both records the list and draws it now, so this frame needs no
	    // separate glCallList.
	    gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
	    gl.glBegin(gl.GL_LINES);
	    int colorIndex, normalIndex, texCoordIndex;
	    int vertexIndex = 0;
	    for( int i =0; i< indexCount; i++){
		
		if ((vertexFormat & COLOR_3) == COLOR_3) {
		    colorIndex = colorIndices[i];
		    gl.glColor3d(colors[colorIndex][0],
				 colors[colorIndex][1],
				 colors[colorIndex][2]);
		} else if ((vertexFormat & COLOR_4) == COLOR_4) {
		    colorIndex = colorIndices[i];
		    gl.glColor4d(colors[colorIndex][0],
				 colors[colorIndex][1],
				 colors[colorIndex][2],
				 colors[colorIndex][3]);
		}

		if ((vertexFormat & NORMALS) == NORMALS) {
		    normalIndex = normalIndices[i];
		    gl.glNormal3f(normals[normalIndex].x,
				  normals[normalIndex].y,
				  normals[normalIndex].z);
		}

		if ((vertexFormat
			& TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
		    texCoordIndex = texCoordIndices[i];
		    gl.glTexCoord2d(texCoords[texCoordIndex][0],
				    texCoords[texCoordIndex][1]);
		} else if ((vertexFormat
			& TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3) {
		    texCoordIndex = texCoordIndices[i];
		    gl.glTexCoord3d(texCoords[texCoordIndex][0],
				    texCoords[texCoordIndex][1],
				    texCoords[texCoordIndex][2]);
		}

		// glVertex3d comes last because it emits the vertex with the color, normal and texture
		// coordinate set just before it.
		vertexIndex = coordinateIndices[i];
		gl.glVertex3d(vertex[vertexIndex][0],
			     vertex[vertexIndex][1],
			     vertex[vertexIndex][2]);
	    }
	    gl.glEnd();
	    gl.glEndList();
	    // Cleared so later draws replay the list until modified or forceNewDL asks for a rebuild.
	    modified = false;
	} else 
	    gl.glCallList(displayList);
    }
    
    private int displayList = -1;    

}
