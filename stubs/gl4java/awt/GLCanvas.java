/*
 * Stand-in for the gl4java AWT canvas, which cannot be had. Its first paint makes the (recording)
 * GL context current, calls init() once, then display(); later paints call display() alone.
 */
package gl4java.awt;

import gl4java.GLContext;
import gl4java.GLFunc;
import gl4java.GLUFunc;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class GLCanvas extends Canvas implements ComponentListener {
	protected GLFunc gl;
	protected GLUFunc glu;
	/** Null until the first paint creates the context. */
	protected GLContext glj;
	private final GLContext context = new GLContext();
	private boolean initialised;

	public GLCanvas(int width, int height) {
		setSize(width, height);
		gl = new GLFunc(context);
		glu = new GLUFunc(context);
	}

	/** Holds the canvas while it paints: the context serves one thread at a time. */
	public synchronized void paint(Graphics g) {
		if (!initialised) {
			glj = context;
			init();
			initialised = true;
		}
		display();
	}

	public void init() {
	}

	public void display() {
	}

	public boolean cvsIsInit() {
		return initialised;
	}

	public int cvsGetWidth() {
		return getWidth();
	}

	public int cvsGetHeight() {
		return getHeight();
	}

	public GLContext getGLContext() {
		return glj;
	}

	public void componentResized(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}
}
