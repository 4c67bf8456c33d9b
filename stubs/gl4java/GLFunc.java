/*
 * Stand-in for the gl4java OpenGL binding, which cannot be had. It draws nothing: each call is
 * recorded, with its arguments, in the GLContext of its canvas.
 */
package gl4java;

/**
 * Each call is only added to the record, so glNewList does not store the calls that follow it and
 * glCallList replays nothing; in OpenGL, calls made between glNewList with GL_COMPILE and
 * glEndList are stored in the list, not run.
 */
public class GLFunc implements GLEnum {
	private final GLContext context;
	private int lists;

	public GLFunc(GLContext context) {
		this.context = context;
	}

	/**
	 * Names come from a counter, 1 and then range + 1 onward; a range of 0 still returns the
	 * counter's next value here, where OpenGL's glGenLists makes no lists and returns 0.
	 */
	public int glGenLists(int range) {
		context.record("glGenLists", range);
		lists += range;
		return lists - range + 1;
	}

	public void glNewList(int list, int mode) {
		context.record("glNewList", list, mode);
	}

	public void glEndList() {
		context.record("glEndList");
	}

	public void glCallList(int list) {
		context.record("glCallList", list);
	}

	public void glBegin(int mode) {
		context.record("glBegin", mode);
	}

	public void glEnd() {
		context.record("glEnd");
	}

	public void glVertex3d(double x, double y, double z) {
		context.record("glVertex3d", x, y, z);
	}

	public void glColor3d(double red, double green, double blue) {
		context.record("glColor3d", red, green, blue);
	}

	public void glColor4d(double red, double green, double blue, double alpha) {
		context.record("glColor4d", red, green, blue, alpha);
	}

	public void glNormal3f(float nx, float ny, float nz) {
		context.record("glNormal3f", nx, ny, nz);
	}

	public void glTexCoord2d(double s, double t) {
		context.record("glTexCoord2d", s, t);
	}

	public void glTexCoord3d(double s, double t, double r) {
		context.record("glTexCoord3d", s, t, r);
	}

	public void glMatrixMode(int mode) {
		context.record("glMatrixMode", mode);
	}

	public void glLoadIdentity() {
		context.record("glLoadIdentity");
	}

	public void glMultMatrixd(double[] m) {
		context.record("glMultMatrixd", m);
	}

	public void glLoadMatrixd(double[] m) {
		context.record("glLoadMatrixd", m);
	}

	public void glPushMatrix() {
		context.record("glPushMatrix");
	}

	public void glPopMatrix() {
		context.record("glPopMatrix");
	}

	public void glViewport(int x, int y, int width, int height) {
		context.record("glViewport", x, y, width, height);
	}

	public void glClear(int mask) {
		context.record("glClear", mask);
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
		context.record("glClearColor", red, green, blue, alpha);
	}

	public void glDepthFunc(int func) {
		context.record("glDepthFunc", func);
	}

	public void glFrontFace(int mode) {
		context.record("glFrontFace", mode);
	}

	public void glHint(int target, int mode) {
		context.record("glHint", target, mode);
	}

	public void glEnable(int cap) {
		context.record("glEnable", cap);
	}

	public void glDisable(int cap) {
		context.record("glDisable", cap);
	}

	public void glCullFace(int mode) {
		context.record("glCullFace", mode);
	}

	public void glPolygonMode(int face, int mode) {
		context.record("glPolygonMode", face, mode);
	}

	public void glShadeModel(int mode) {
		context.record("glShadeModel", mode);
	}

	public void glLineWidth(float width) {
		context.record("glLineWidth", width);
	}

	public void glLineStipple(int factor, short pattern) {
		context.record("glLineStipple", factor, pattern);
	}

	public void glPointSize(float size) {
		context.record("glPointSize", size);
	}

	public void glMaterialfv(int face, int pname, float[] params) {
		context.record("glMaterialfv", face, pname, params);
	}

	public void glMaterialf(int face, int pname, float param) {
		context.record("glMaterialf", face, pname, param);
	}

	public void glLightfv(int light, int pname, float[] params) {
		context.record("glLightfv", light, pname, params);
	}

	public void glLightf(int light, int pname, float param) {
		context.record("glLightf", light, pname, param);
	}

	public void glLightModelfv(int pname, float[] params) {
		context.record("glLightModelfv", pname, params);
	}

	public void glFogf(int pname, float param) {
		context.record("glFogf", pname, param);
	}

	public void glFogi(int pname, int param) {
		context.record("glFogi", pname, param);
	}

	public void glFogfv(int pname, float[] params) {
		context.record("glFogfv", pname, params);
	}

	public void glTexEnvi(int target, int pname, int param) {
		context.record("glTexEnvi", target, pname, param);
	}

	public void glTexEnvfv(int target, int pname, float[] params) {
		context.record("glTexEnvfv", target, pname, params);
	}

	public void glTexParameteri(int target, int pname, int param) {
		context.record("glTexParameteri", target, pname, param);
	}

	public void glPixelStorei(int pname, int param) {
		context.record("glPixelStorei", pname, param);
	}

	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, byte[] pixels) {
		context.record("glTexImage2D", target, level, internalFormat, width, height, border, format, type, pixels);
	}

	public void glTexGeni(int coord, int pname, int param) {
		context.record("glTexGeni", coord, pname, param);
	}

	public void glTexGenfv(int coord, int pname, float[] params) {
		context.record("glTexGenfv", coord, pname, params);
	}
}
