/*
 * Stand-in for the gl4java GLU binding, which cannot be had: records the calls in its GLContext.
 */
package gl4java;

public class GLUFunc {
	private final GLContext context;

	public GLUFunc(GLContext context) {
		this.context = context;
	}

	/**
	 * Unlike GLU, this multiplies no matrix.
	 */
	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		context.record("gluPerspective", fovy, aspect, zNear, zFar);
	}
}
