/*
 * Draws geometry as a series of triangle fans, one glBegin/glEnd pair per entry of
 * stripVertexCounts. All fans are recorded into a single display list, which is rebuilt when the
 * geometry is marked modified or the caller forces it, and replayed otherwise.
 */
package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

/**
 * Java GL implementation of TriangleFanArray
 */
public class TriangleFanArray extends GeometryStripArray {
	public TriangleFanArray(int vertexCount, int vertexFormat, int[] stripVertexCounts) {
		super(vertexCount, vertexFormat, stripVertexCounts);
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent nodeComponent) {
		throw new NotImplementedException();
	}

	/**
	 * Stays -1 until the first draw asks GL for a display list name; that name is then reused for
	 * every rebuild.
	 */
	private int displayList = -1;

	protected void drawGeometry(Canvas3D c, boolean forceNewDL) {
		GLFunc gl = c.getGL();
		// index runs across all fans rather than restarting per fan. With counts {4,3}, rows 0-3
		// form the first fan and rows 4-6 the second. Rows are read up to the sum of the counts
		// minus one.
		int index = 0;

		if (displayList == -1) {
			displayList = gl.glGenLists(1);
		}

		if (modified | forceNewDL) {
			gl.glNewList(displayList, GLEnum.GL_COMPILE_AND_EXECUTE);
			// Each fan needs its own glBegin, because a fan's first vertex is the shared center
			// for every triangle in it.
			for (int i = 0; i < stripVertexCounts.length; i++) {
				gl.glBegin(GLEnum.GL_TRIANGLE_FAN);

				for (int j = 0; j < stripVertexCounts[i]; j++) {
					// Set color (RGBA includes the RGB bit, so test it first)
					if ((vertexFormat & COLOR_4) == COLOR_4) {
						gl.glColor4d(colors[index][0], colors[index][1], colors[index][2], colors[index][3]);
					} else if ((vertexFormat & COLOR_3) == COLOR_3) {
						gl.glColor3d(colors[index][0], colors[index][1], colors[index][2]);
					}
					// Set normal
					if ((vertexFormat & NORMALS) == NORMALS) {
						gl.glNormal3f(normals[index].x, normals[index].y, normals[index].z);
					}
					// Set texture coordinates
					if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
						gl.glTexCoord2d(texCoords[index][0], texCoords[index][1]);
					} else if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3){
						gl.glTexCoord3d(texCoords[index][0], texCoords[index][1], texCoords[index][2]);
					}
					// Set vertex coordinates. Must be last.
					gl.glVertex3d(vertex[index][0], vertex[index][1], vertex[index][2]);
					index++;
				}

				gl.glEnd();
			}
			gl.glEndList();
			// Rebuilding happens only on change; later frames just call the stored list.
			modified = false;
		} else {
			gl.glCallList(displayList);
		}
	}
}
