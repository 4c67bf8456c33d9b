/*
 * Draws the inherited vertex data as OpenGL line strips through a display list. The list is
 * recorded when the geometry is modified or a rebuild is forced, and replayed otherwise.
 * vertexFormat chooses which per-vertex attributes are sent.
 */
package javax.media.j3d;

import gl4java.GLFunc;

public class LineStripArray extends GeometryStripArray {

	public LineStripArray(int vertexCount, int vertexFormat, int[] stripVertexCounts) {
		super(vertexCount, vertexFormat, stripVertexCounts);
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent nodeComponent) {
		throw new NotImplementedException();
	}

	protected void drawGeometry(Canvas3D canvas3d, boolean forceNewDL) {
		GLFunc gl = canvas3d.getGL();
		// The list name is generated once, on the first draw, and reused afterwards.
		if (displayList == -1) {
			displayList = gl.glGenLists(1);
		}
		if (modified | forceNewDL) {
			// vc runs across all strips into the flat per-vertex arrays, so with stripVertexCounts
			// {3, 2} the first strip uses entries 0 to 2 and the second uses 3 to 4.
			int vc = 0;
			// set to display lists
			gl.glNewList(displayList, gl.GL_COMPILE_AND_EXECUTE);
			for (int s = 0; s < stripVertexCounts.length; s++) {
				gl.glBegin(gl.GL_LINE_STRIP);
				for (int v = 0; v < stripVertexCounts[s]; v++) {
					// set color, if color data is available
					if ((vertexFormat & COLOR_4) == COLOR_4) {
						gl.glColor4d(colors[vc][0], colors[vc][1], colors[vc][2], colors[vc][3]);
					} else if ((vertexFormat & COLOR_3) == COLOR_3) {
						gl.glColor3d(colors[vc][0], colors[vc][1], colors[vc][2]);
					}
					// set normal, if normal data is available
					if ((vertexFormat & NORMALS) == NORMALS) {
						gl.glNormal3f(normals[vc].x, normals[vc].y, normals[vc].z);
					}
					// set texture coordinates if texture data is available
					if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
						gl.glTexCoord2d(texCoords[vc][0], texCoords[vc][1]);
					} else if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3) {
						gl.glTexCoord3d(texCoords[vc][0], texCoords[vc][1], texCoords[vc][2]);
					}
					// Color, normal and texture coordinate must be set before glVertex3d, since
					// OpenGL attaches the current values to the vertex at that call.
					gl.glVertex3d(vertex[vc][0], vertex[vc][1], vertex[vc][2]);
					vc++;
				}
				gl.glEnd();
			}
			gl.glEndList();
			// Clearing the flag makes later calls replay the list until the geometry is marked
			// modified again.
			modified = false;
		} else {
			// call created display lists and return
			gl.glCallList(displayList);
		}
	}

	private int displayList = -1;

}
