/*
 * Draws a vertex array as GL quads, recording it into a lazily created OpenGL display list and
 * replaying that list while the data is unchanged.
 */
package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

public class QuadArray extends GeometryArray {
	private int displayList = -1;
	private static final int PRIM_SIZE = 4;

	public QuadArray(int vertexCount, int vertexFormat) {
		super(vertexCount, vertexFormat);

		// Four vertices per quad: 8 passes, 6 and 0 are rejected; the check runs after the base
		// constructor.
		if ((vertexCount < PRIM_SIZE) | (vertexCount % PRIM_SIZE != 0))
			throw new IllegalArgumentException("vertexCount is not a multiple of PRIM_SIZE(4) or vertexCount < PRIM_SIZE(4)");
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent component) {
		throw new NotImplementedException();
	}

	protected void drawGeometry(Canvas3D canvas3D, boolean forceNewDL) {
		GLFunc gl = canvas3D.getGL();

		// -1 means no list yet; the id is allocated once, on the first draw, from that canvas's GL
		// context.
		if (displayList == -1)
			displayList = gl.glGenLists(1);

		// The list is rebuilt when data changed or forceNewDL is set. GL_COMPILE_AND_EXECUTE
		// records and draws in one pass, so this frame still renders.
		if (modified | forceNewDL) {
			gl.glNewList(displayList, GLEnum.GL_COMPILE_AND_EXECUTE);
			gl.glBegin(GLEnum.GL_QUADS);
			for (int i = 0; i < vertexCount; i++) {

				// Color, normal and texture coordinate precede glVertex3d because GL binds the
				// current values to the vertex when issued; only the first matching color or
				// texture format is sent.
				if ((vertexFormat & GeometryArray.COLOR_3) == GeometryArray.COLOR_3) {
					gl.glColor3d(colors[i][0], colors[i][1], colors[i][2]);
				} else if ((vertexFormat & GeometryArray.COLOR_4) == GeometryArray.COLOR_4) {
					gl.glColor4d(colors[i][0], colors[i][1], colors[i][2], colors[i][3]);
				}

				if ((vertexFormat & GeometryArray.NORMALS) == GeometryArray.NORMALS)
					gl.glNormal3f(normals[i].x, normals[i].y, normals[i].z);

				if ((vertexFormat & GeometryArray.TEXTURE_COORDINATE_2) == GeometryArray.TEXTURE_COORDINATE_2) {
					gl.glTexCoord2d(texCoords[i][0], texCoords[i][1]);
				} else if ((vertexFormat & GeometryArray.TEXTURE_COORDINATE_3) == GeometryArray.TEXTURE_COORDINATE_3) {
					gl.glTexCoord3d(texCoords[i][0], texCoords[i][1], texCoords[i][2]);
				}

				gl.glVertex3d(vertex[i][0], vertex[i][1], vertex[i][2]);
			}
			gl.glEnd();
			gl.glEndList();
			// Cleared so later frames take the glCallList branch until the data changes.
			modified = false;
		} else
			gl.glCallList(displayList);
	}
}
