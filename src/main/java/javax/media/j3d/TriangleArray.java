/*
 * Draws independent triangles through GL4Java. The first draw, or any draw after the geometry is
 * marked modified or a new list is forced, compiles the vertices into one OpenGL display list.
 * Every other draw replays that list. The vertexFormat bits choose which per-vertex arrays are
 * read.
 */
package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

/**
 * Java GL implementation of TriangleArray
 */
public class TriangleArray extends GeometryArray {
	/**
	 * -1 means no display list name has been generated yet for this geometry.
	 */
	private int displayList = -1;
	public static final int PRIM_SIZE = 3;

	public TriangleArray(int vertexCount, int vertexFormat) {
		super(vertexCount, vertexFormat);
		// Each triangle takes exactly three vertices, so 6 passes as two triangles, while 0, 2 or
		// 7 are rejected.
		if (vertexCount < PRIM_SIZE | vertexCount % PRIM_SIZE != 0) {
			throw new IllegalArgumentException("vertexCount is not a multiple of PRIM_SIZE(" + PRIM_SIZE + ") or vertexCount < PRIM_SIZE(" + PRIM_SIZE + ")");
		}
	}

	protected void drawGeometry(Canvas3D c, boolean forceNewDL) {
		GLFunc gl = c.getGL();
		if (displayList == -1) {
			displayList = gl.glGenLists(1);
		}

		// GL_COMPILE_AND_EXECUTE records and draws in one pass, so the frame that rebuilds the
		// list still shows the geometry.
		if (modified | forceNewDL) {
			gl.glNewList(displayList, GLEnum.GL_COMPILE_AND_EXECUTE);
			gl.glBegin(GLEnum.GL_TRIANGLES);

			for (int i = 0; i < vertexCount; i++) {
				// Set color (RGBA includes the RGB bit, so test it first)
				if ((vertexFormat & COLOR_4) == COLOR_4) {
					gl.glColor4d(colors[i][0], colors[i][1], colors[i][2], colors[i][3]);
				} else if ((vertexFormat & COLOR_3) == COLOR_3) {
					gl.glColor3d(colors[i][0], colors[i][1], colors[i][2]);
				}
				// Set normal
				if ((vertexFormat & NORMALS) == NORMALS) {
					gl.glNormal3f(normals[i].x, normals[i].y, normals[i].z);
				}
				// Set texture coordinates
				if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2) {
					gl.glTexCoord2d(texCoords[i][0], texCoords[i][1]);
				} else if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3){
					gl.glTexCoord3d(texCoords[i][0], texCoords[i][1], texCoords[i][2]);
				}
				// Set vertex coordinates. Must be last.
				gl.glVertex3d(vertex[i][0], vertex[i][1], vertex[i][2]);
			}

			gl.glEnd();
			gl.glEndList();
			// Clearing the flag makes later frames take the glCallList branch until something
			// marks the geometry modified again.
			modified = false;
		} else {
			gl.glCallList(displayList);
		}
	}
}
