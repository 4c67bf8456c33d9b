/*
 * Renders a scene graph into an AWT OpenGL canvas. display() makes the GL context current and
 * calls render(). render() climbs from the View's platform to the enclosing BranchGroup to find
 * its Locale and sets a perspective projection from the View's field of view and clip distances.
 * drawObjects() then loads the inverted platform matrix and walks each BranchGroup of that Locale,
 * nesting TransformGroup matrices and handing each leaf to its own GL setup. Mouse presses give
 * focus to a parent Window, and input events are forwarded to the attached View; resizing clears
 * the stored render context until the next render.
 */
package javax.media.j3d;

import gl4java.GLContext;
import gl4java.GLEnum;
import gl4java.GLFunc;
import gl4java.awt.GLCanvas;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;

public class Canvas3D extends GLCanvas implements ComponentListener {
	public static final int FIELD_LEFT = 0;
	public static final int FIELD_RIGHT = 1;
	public static final int FIELD_ALL = 2;
	protected int width = 600;
	protected int height = 600;
	/**
	 * Read at the start of each render(); false makes render() return false before touching GL,
	 * and startRenderer() sets it back.
	 */
	private boolean rendererRunning = true;
	// the View associated with this Canvas3D
	private View view = null;
	private VirtualUniverse vu = null;
	private Locale locale;

	public Canvas3D(GraphicsConfiguration conf) {
		// The initial size is handed to GLCanvas; the projection later uses the live AWT size
		// instead.
		super(100, 100);
		view = null;
		vu = null;
		// Enabling these masks routes mouse, motion and key events through processEvent even when
		// no listener is registered, so the View still receives them.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);

		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				// After a resize, getCurrentRenderContext() returns null until render() stores the
				// context again.
				currentRenderContext = null;
			}
		});

	}

	/**
	 * Returns the view for the Canvas3D; may return null.
	 */
	public final View getView() {
		return view;
	}

	public void processEvent(AWTEvent evt) {
		super.processEvent(evt);
		// Focus is requested only when the canvas's direct parent is itself a Window.
		if (evt.getID() == MouseEvent.MOUSE_PRESSED) {
			Container c = getParent();
			if (c instanceof Window)
				((Window) c).requestFocus();
		}
		if (view != null) {
			// Forwarding happens after normal AWT dispatch and only once attachView() has supplied
			// a View.
			view.processEvent(evt);
		}
	}

	public void update(Graphics g) {
		// Repaint requests go straight to display() rather than through the default update path.
		display();
	}

	public void display() {
		// A null glj means the native GL side is not ready yet, so nothing is drawn.
		if (super.glj == null)
			return;
		if (!super.glj.gljMakeCurrent(true)) {
			System.out.println("problem in use() method");
			return;
		}
		if (!render())
			System.out.println("marche pas");
	}

	public final GraphicsContext3D getGraphicsContext3D() {
		throw new NotImplementedException();
	}

	public void addNotify() {
		super.addNotify();
	}

	public void preRender() {
	}

	public void postRender() {
	}

	public void postSwap() {
	}

	public void renderField(int fieldDesc) {
	}

	/**
	 * Stops the renderer; render() draws nothing until startRenderer() is
	 * called.
	 */
	public final void stopRenderer() {
		rendererRunning = false;
	}

	/**
	 * Starts the renderer again after stopRenderer().
	 */
	public final void startRenderer() {
		rendererRunning = true;
	}

	public final void swap() {
	}

	public void init() {
		System.out.println("init");
		// Fixed GL state: depth test passing on less-or-equal, counter-clockwise front faces,
		// textures replacing fragment color with nearest filtering.
		super.gl.glDepthFunc(GLEnum.GL_LEQUAL);
		super.gl.glEnable(GLEnum.GL_DEPTH_TEST);
		super.gl.glFrontFace(GLEnum.GL_CCW);
		super.gl.glTexEnvi(GLEnum.GL_TEXTURE_ENV, GLEnum.GL_TEXTURE_ENV_MODE, GLEnum.GL_REPLACE);
		super.gl.glTexParameteri(GLEnum.GL_TEXTURE_2D, GLEnum.GL_TEXTURE_MIN_FILTER, GLEnum.GL_NEAREST);
		super.gl.glTexParameteri(GLEnum.GL_TEXTURE_2D, GLEnum.GL_TEXTURE_MAG_FILTER, GLEnum.GL_NEAREST);
		super.gl.glHint(GLEnum.GL_PERSPECTIVE_CORRECTION_HINT, GLEnum.GL_NICEST);
	}

	public final boolean getStereoAvailable() {
		throw new NotImplementedException();
	}

	public final void setStereoEnable(boolean flag) {
		throw new NotImplementedException();
	}

	public final boolean getStereoEnable() {
		throw new NotImplementedException();
	}

	public final boolean getDoubleBufferAvailable() {
		throw new NotImplementedException();
	}

	public final void setDoubleBufferEnable(boolean flag) {
		throw new NotImplementedException();
	}

	public final boolean getDoubleBufferEnable() {
		throw new NotImplementedException();
	}

	public final boolean getSceneAntialiasingAvailable() {
		throw new NotImplementedException();
	}

	public final void setLeftManualEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void setRightManualEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getLeftManualEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getRightManualEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getLeftEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getRightEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getCenterEyeInImagePlate(Point3d eyePos) {
		throw new NotImplementedException();
	}

	public final void getImagePlateToVworld(Transform3D t3d) {
		throw new NotImplementedException();
	}

	public final void getPixelLocationInImagePlate(int x, int y, Point3d point) {
		throw new NotImplementedException();
	}

	public final double getPhysicalWidth() {
		throw new NotImplementedException();
	}

	public final double getPhysicalHeight() {
		throw new NotImplementedException();
	}

	public final void getVworldToImagePlate(Transform3D t3d) {
		throw new NotImplementedException();
	}

	/**
	 * Renders the branch groups of the view's locale; returns false if nothing
	 * was drawn.
	 */
	protected boolean render() {
		// Both operands of the non-short-circuit or are evaluated; either a missing View or a
		// stopped renderer ends the frame.
		if ((view == null) | !rendererRunning)
			return false;
		if (view.viewPlatform == null)
			return false;

		if (!super.cvsIsInit())
			return false;
		if (!super.glj.gljMakeCurrent(true))
			return false;

		// temp hack for BranchGroup aquisition
		Node node = view.viewPlatform.parent;
		// The platform must have a BranchGroup ancestor, because this loop has no other exit.
		while (!(node instanceof BranchGroup)) {
			node = node.parent;
		}
		locale = ((BranchGroup) node).locale;
		// A BranchGroup detached from its Locale has a null locale, so the frame is skipped.
		if (locale == null)
			return false;

		super.gl.glMatrixMode(GLEnum.GL_PROJECTION);
		super.gl.glLoadIdentity();
		super.gl.glViewport(0, 0, super.cvsGetWidth(), super.cvsGetHeight());
		// The aspect ratio comes from the AWT size, e.g. an 800 by 600 canvas gives 1.333.
		super.glu.gluPerspective(view.getFieldOfView(), (float) getSize().width / getSize().height,
				view.getFrontClipDistance(), view.getBackClipDistance());

		// render() sets this on every pass, so each Shape3D.drawShape call made during drawing
		// receives true; drawObjects() resets it afterwards.
		reinit = true;

		// We want to make sure that the current GraphicContext is set whenever
		// the canvas is being drawn to
		currentRenderContext = getGLContext();

		drawObjects();

		// The back buffer is swapped only after all branches have been drawn.
		super.glj.gljSwap();

		return true;
	}

	protected void attachView(View v) {
		view = v;
	}

	/**
	 * Synchronized on the canvas, so two threads cannot interleave matrix setup and tree walking
	 * on the same GL state.
	 */
	private final synchronized void drawObjects() {
		super.gl.glMatrixMode(GLEnum.GL_MODELVIEW);
		super.gl.glLoadIdentity();
		// set up viewing transformations
		Matrix4d matrix = view.viewPlatform.getViewMatrix();
		// Inverting the platform's matrix turns its placement in the world into the world-to-eye
		// transform that OpenGL expects.
		matrix.invert();
		// OpenGL reads matrices column by column, so m00, m10, m20, m30 form the first column.
		double[] matrixa = { matrix.m00, matrix.m10, matrix.m20, matrix.m30, matrix.m01, matrix.m11, matrix.m21,
				matrix.m31, matrix.m02, matrix.m12, matrix.m22, matrix.m32, matrix.m03, matrix.m13, matrix.m23,
				matrix.m33 };

		super.gl.glMultMatrixd(matrixa);

		super.gl.glClear(GLEnum.GL_COLOR_BUFFER_BIT | GLEnum.GL_DEPTH_BUFFER_BIT);

		// walkTheTree
		Enumeration branches = locale.getBranchGroups();
		// BranchGroups are drawn in the Locale's enumeration order, all under the same view
		// matrix.
		while (branches.hasMoreElements())
			walkTheTree((BranchGroup) branches.nextElement());
		reinit = false;
	}

	/**
	 * Used to print a single debug line the first time a Shape3D is drawn.
	 */
	boolean firstTime = true;

	private void walkTheTree(Leaf child) {
		if (child instanceof Shape3D) {
			if (firstTime) {
				System.out.println("Shape!");
				firstTime = false;
			}

			((Shape3D) child).drawShape(this, reinit);
		} else if (child instanceof Light) {
			((Light) child).initLight(this);
		} else if (child instanceof Link) {
			// A Link draws its shared group through the Group overload, so that group gets its own
			// push and pop of the matrix.
			walkTheTree(((Link) child).sharedGroup);
		} else if (child instanceof Fog) {
			((Fog) child).initFog(this);
		} else if (child instanceof Background) {
			((Background) child).clearBackground(this);
		}

	}

	private void walkTheTree(Group node) {
		// Each group pushes the modelview matrix and pops it at the end, so a TransformGroup's
		// matrix affects only its own subtree; the push at the start and the pop at the end must
		// stay paired.
		super.gl.glPushMatrix();

		if ((node instanceof TransformGroup)) {
			Matrix4d matrix4d = new Matrix4d();
			((TransformGroup) node).transform.get(matrix4d);
			// The same column-major flattening as the view matrix, multiplied onto the current
			// stack top.
			double[] matrix = { matrix4d.m00, matrix4d.m10, matrix4d.m20, matrix4d.m30, matrix4d.m01, matrix4d.m11,
					matrix4d.m21, matrix4d.m31, matrix4d.m02, matrix4d.m12, matrix4d.m22, matrix4d.m32, matrix4d.m03,
					matrix4d.m13, matrix4d.m23, matrix4d.m33 };
			super.gl.glMultMatrixd(matrix);

			Enumeration e = node.nodeList.elements();
			Object child;
			while (e.hasMoreElements()) {
				child = e.nextElement();
				if (child instanceof Group) {
					walkTheTree((Group) child);
				} else if (child instanceof Leaf) {
					walkTheTree((Leaf) child);
				}
			}

		} else if ((node instanceof Switch)) {
			// CHILD_ALL draws all children and CHILD_MASK throws. Other negative values draw nothing.
			// A non-negative value draws only that child, and an index out of range throws.
			int switchNum = ((Switch) node).whichChild;
			if (switchNum < 0)
				switch (switchNum) {
					case Switch.CHILD_MASK:
						throw new NotImplementedException();

					case Switch.CHILD_ALL: {
						// draw all children
						Enumeration e = node.nodeList.elements();
						Object child;
						while (e.hasMoreElements()) {
							child = e.nextElement();
							if (child instanceof Group) {
								walkTheTree((Group) child);
							} else if (child instanceof Leaf) {
								walkTheTree((Leaf) child);
							}
						}
					}
						break;
					default:
						break;
				}
			else {
				Object child = node.nodeList.elementAt(switchNum);
				if (child instanceof Group) {
					walkTheTree((Group) child);
				} else if (child instanceof Leaf) {
					walkTheTree((Leaf) child);
				}
			}
		} else {
			// Other groups, such as BranchGroup, draw all their children without changing the
			// matrix.
			Enumeration e = node.nodeList.elements();
			Object child;
			while (e.hasMoreElements()) {
				child = e.nextElement();
				if (child instanceof Group) {
					walkTheTree((Group) child);
				} else if (child instanceof Leaf) {
					walkTheTree((Leaf) child);
				}
			}

		}

		super.gl.glPopMatrix();
	}

	// returns the GL function object of this canvas
	protected GLFunc getGL() {
		return super.gl;
	}

	/**
	 * Returns the context stored by the last render(); it is null before the first render and
	 * after a resize.
	 */
	GLContext getCurrentRenderContext() {
		return currentRenderContext;
	}

	GLContext currentRenderContext;
	private boolean reinit;

}
