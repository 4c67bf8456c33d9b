/*
 * Holds the viewing settings for a scene: attach, clip, window and projection policies, field of
 * view, clip distances, left and right projection transforms, and the physical body and
 * environment. It also holds an ordered list of Canvas3D targets. Construction registers the view
 * with VirtualUniverse, and addCanvas3D ties each canvas back to this view. render then walks the
 * canvases in insertion order, running each one's pre-render, render, post-render, swap and
 * post-swap steps. Many getters and setters throw NotImplementedException, so only the fields with
 * working accessors can be read or changed.
 */
package javax.media.j3d;

import java.awt.AWTEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

public class View {
	/**
	 * View Attach policy
	 */
	public static final int NOMINAL_HEAD = 0;
	public static final int NOMINAL_FEET = 1;
	public static final int NOMINAL_SCREEN = 2;
	public static final int NOMINAL_SCREEN_SCALED = 3;
	/**
	 * setViewPolicy stores any int without a range check, so values outside the four NOMINAL
	 * constants are kept as given.
	 */
	private int viewPolicy = NOMINAL_HEAD;

	/**
	 * Screen scale policy
	 */
	public static final int SCALE_SCREEN_SIZE = 1;
	public static final int SCALE_EXPLICIT = 2;
	private int screenScalePolicy = SCALE_SCREEN_SIZE;

	/**
	 * Clip, depth of field policy
	 */
	public static final int VIRTUAL_SCREEN = 0;
	public static final int PHYSICAL_SCREEN = 1;
	public static final int VIRTUAL_EYE = 2;
	public static final int PHYSICAL_EYE = 3;
	public static final int VIRTUAL_WORLD = 4;
	public static final int PHYSICAL_WORLD = 5;
	private int frontClipPolicy = PHYSICAL_EYE;
	private int backClipPolicy = PHYSICAL_EYE;

	/**
	 * Window resize, movement and eye point policy
	 */
	public static final int RELATIVE_TO_SCREEN = 0;
	public static final int RELATIVE_TO_WINDOW = 1;
	public static final int RELATIVE_TO_FIELD_OF_VIEW = 2;
	private int windowResizePolicy = 5;
	private int windowMovementPolicy = 5;
	private int windowEyepointPolicy = RELATIVE_TO_FIELD_OF_VIEW;

	/**
	 * Which eye to use when monoscopic
	 */
	public static final int LEFT_EYE_VIEW = 0;
	public static final int RIGHT_EYE_VIEW = 1;
	public static final int CYCLOPEAN_EYE_VIEW = 2;
	private int monoscopicViewPolicy = CYCLOPEAN_EYE_VIEW;

	/**
	 * If you use screen or HMD
	 */
	public static final int SCREEN_VIEW = 0;
	public static final int HMD_VIEW = 1;

	/**
	 * Projection mode
	 */
	public static final int PARALLEL_PROJECTION = 0;
	public static final int PERSPECTIVE_PROJECTION = 1;
	/**
	 * Starts as perspective. setProjectionPolicy accepts any int unchecked, and
	 * getProjectionPolicy returns it unchanged.
	 */
	private int projectionPolicy = PERSPECTIVE_PROJECTION;

	/**
	 * Compatibility mode switch
	 */
	private boolean compatibilityMode = false;

	/**
	 * View transformations
	 */
	private Transform3D leftProjection = new Transform3D();
	/**
	 * Both projection transforms start as a new Transform3D(). They change only through the set
	 * methods while compatibility mode is on, and the getters copy them into the caller's object.
	 */
	private Transform3D rightProjection = new Transform3D();
	private Transform3D vpcToEcTransform = new Transform3D();

	private PhysicalBody physicalBody = null;
	private PhysicalEnvironment physicalEnvironment = null;

	private double screenScale = 1.0;

	private boolean trackingEnable = false;
	private boolean userHeadToVworldEnable = false;
	private boolean depthBufferFreezeTransparent = true;
	private boolean sceneAntialiasing = false;
	private boolean localEyeLighting = false;

	public View() {
		// Registration happens through a static VirtualUniverse call during construction, before
		// any canvas or view platform is attached.
		VirtualUniverse.addView(this);
	}

	protected ViewPlatform viewPlatform = null;
	private double fieldOfView = 45.0;
	/**
	 * The defaults give a near plane at 0.1 and a far plane at 10.0. The setters store values
	 * unchecked, so a front distance larger than the back distance is accepted.
	 */
	private double frontClipDistance = 0.1;
	private double backClipDistance = 10.0;


	protected void processEvent(AWTEvent event) {
		// AWT events are handed to VirtualUniverse rather than handled per view.
		VirtualUniverse.processEvent(event);
	}

	private boolean behaviorSchedulerRunning = true;
	private boolean viewRunning = true;
	/**
	 * Insertion order is render order. The initial capacity of 3 only sizes the Vector, which
	 * grows as canvases are added.
	 */
	private Vector canvas3D = new Vector(3);
	/**
	 * Set to each canvas in turn during render, and still points at the last canvas after the loop
	 * ends.
	 */
	private Canvas3D currentCanvas3D;

	public final void addCanvas3D(Canvas3D canvas) {
		// The canvas is stored before attachView is called. Passing null leaves a null entry in
		// the list when attachView then throws NullPointerException. Adding the same canvas twice
		// makes render draw it twice per frame.
		canvas3D.addElement(canvas);
		canvas.attachView(this);
	}

	public final Enumeration getAllCanvas3Ds() {
		// The Enumeration reads the live Vector, so canvases added while it is in use can appear
		// in it.
		return canvas3D.elements();
	}

	public final void attachViewPlatform(ViewPlatform viewPlatform) {
		// Replaces any earlier platform reference. Nothing is told to the platform itself.
		this.viewPlatform = viewPlatform;
	}

	public final double getFieldOfView() {
		return fieldOfView;
	}

	public final double getBackClipDistance() {
		return backClipDistance;
	}

	public final int getBackClipPolicy() {
		throw new NotImplementedException();
	}

	public final Canvas3D getCanvas3D(int n) {
		throw new NotImplementedException();
	}

	public final boolean getCompabilityModeEnable() {
		return compatibilityMode;
	}

	public final long getCurrentFrameStartTime() {
		throw new NotImplementedException();
	}

	public final boolean getDepthBufferFreezeTransparent() {
		throw new NotImplementedException();
	}

	public final long getFrameNumber() {
		throw new NotImplementedException();
	}

	public final long getFrameStartTimes(long[] timeList) {
		throw new NotImplementedException();
	}

	public final double getFrontClipDistance() {
		return frontClipDistance;
	}

	public final int getFrontClipPolicy() {
		throw new NotImplementedException();
	}

	public final long getLastFrameDuration() {
		throw new NotImplementedException();
	}

	public final void getLeftProjection(Transform3D transform) {
		// Copies into the caller's object, so changing that object later leaves this view's
		// projection untouched.
		transform.set(leftProjection);
	}

	public final boolean getLocalEyeLightingEnable() {
		throw new NotImplementedException();
	}

	public final long getMaxFrameStartTimes() {
		throw new NotImplementedException();
	}

	public final int getMonoscopicViewPolicy() {
		throw new NotImplementedException();
	}

	public final PhysicalBody getPhysicalBody() {
		return physicalBody;
	}

	public final PhysicalEnvironment getPhysicalEnvironemt() {
		return physicalEnvironment;
	}

	public final int getProjectionPolicy() {
	    return projectionPolicy;
	}

	public final void getRightProjection(Transform3D transform) {
	    transform.set(rightProjection);
	}

	public final boolean getSceneAntialiasingEnable() {
		throw new NotImplementedException();
	}

	public final int getScreenScalePolicy() {
		throw new NotImplementedException();
	}

	public final double getScreenScale() {
		throw new NotImplementedException();
	}

	public final void getSensorHotspotInVworld(Sensor sensor, Point3f hotspot) {
		throw new NotImplementedException();
	}

	public final void getSensorHotspotInVworld(Sensor sensor, Point3d hotspot) {
		throw new NotImplementedException();
	}

	public final void getSensorToVworld(Sensor sensor, Transform3D transform) {
		throw new NotImplementedException();
	}

	public final boolean getTrackingEnable() {
		throw new NotImplementedException();
	}

	public final boolean getUserHeadToVworldEnable() {
		throw new NotImplementedException();
	}

	public final void getUserHeadToVworld(Transform3D transform) {
		throw new NotImplementedException();
	}

	public final void getViewPlatform() {
		throw new NotImplementedException();
	}

	public final int getViewPolicy() {
		return viewPolicy;
	}

	public final void getVpcToEc(Transform3D transform) {
		throw new NotImplementedException();
	}

	public final int getWindowEyepointPolicy() {
		throw new NotImplementedException();
	}

	public final int getWindowMovementPolicy() {
		throw new NotImplementedException();
	}

	public final int getWindowResizePolicy() {
		throw new NotImplementedException();
	}

	public final void insertCanvas3D(Canvas3D canvas, int n) {
		throw new NotImplementedException();
	}

	public final boolean isBehaviorSchedulerRunning() {
		throw new NotImplementedException();
	}

	public final boolean isViewRunning() {
		throw new NotImplementedException();
	}

	public final void removeCanvas3D(int n) {
		throw new NotImplementedException();
	}

	public final void removeCanvas3D(Canvas3D canvas) {
		throw new NotImplementedException();
	}

	public final void setBackClipDistance(double distance) {
		backClipDistance = distance;
	}

	public final void setBackClipPolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void setCanvas3D(Canvas3D canvas, int n) {
		throw new NotImplementedException();
	}

	public final void setCompatibilityModeEnable(boolean flag) {
		// This flag gates setLeftProjection and setRightProjection; while it is false, both throw.
		compatibilityMode = flag;
	}

	public final void setDepthBufferFreezeTransparent(boolean freeze) {
		throw new NotImplementedException();
	}

	public final void setFieldOfView(double degrees) {
		fieldOfView = degrees;
	}

	public final void setFrontClipDistance(double distance) {
		frontClipDistance = distance;
	}

	public final void setFrontClipPolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void setLeftProjection(Transform3D leftProjection) {
		if (compatibilityMode) {
			// Stores a copy, so the caller can keep changing its own Transform3D without affecting
			// the view. Outside compatibility mode the previous projection is kept and
			// RestrictedAccessException is thrown.
			this.leftProjection = new Transform3D(leftProjection);
		} else {
			throw new RestrictedAccessException();
		}
	}

	public final void setLocalEyeLightingEnable(boolean state) {
		throw new NotImplementedException();
	}

	public final void setMonoscopicViewPolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void setPhysicalBody(PhysicalBody body) {
		this.physicalBody = body;
	}

	public final void setPhysicalEnvironment(PhysicalEnvironment environment) {
		this.physicalEnvironment = environment;
	}

	public final void setProjectionPolicy(int policy) {
		projectionPolicy = policy;
	}

	public final void setRightProjection(Transform3D rightProjection) {
		if (compatibilityMode) {
			// Same rule as the left projection: a private copy while compatibility mode is on,
			// RestrictedAccessException otherwise.
			this.rightProjection = new Transform3D(rightProjection);
		} else {
			throw new RestrictedAccessException();
		}
	}

	public final void setSceneAntialiasingEnable(boolean state) {
		throw new NotImplementedException();
	}

	public final void setScreenScalePolicy(int policy) {
		throw new NotImplementedException();
	}

	public final double setScreenScale(double scale) {
		throw new NotImplementedException();
	}

	public final void setTrackingEnable(boolean flag) {
		throw new NotImplementedException();
	}

	public final void setUserHeadToVworldEnable(boolean flag) {
		throw new NotImplementedException();
	}

	public final void setViewPolicy(int policy) {
		viewPolicy = policy;
	}

	public final void setVpcToEc(Transform3D vpcToEc) {
		throw new NotImplementedException();
	}

	public final void setWindowEyepointPolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void setWindowMovementPolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void setWindowResizePolicy(int policy) {
		throw new NotImplementedException();
	}

	public final void startBehaviorScheduler() {
		throw new NotImplementedException();
	}

	public final void startView() {
		throw new NotImplementedException();
	}

	public final void stopBehaviorScheduler() {
		throw new NotImplementedException();
	}

	public final void stopView() {
		throw new NotImplementedException();
	}

	/**
	 * One frame over all attached canvases in insertion order. Each canvas is prepared, then
	 * rendered, then finished and swapped.
	 */
	protected void render() {
		int s = canvas3D.size();

		// With no canvases, the message is printed on every call, once per frame.
		if(s != 0) {
			for(int i = 0; i < s; i++) {
				currentCanvas3D = (Canvas3D) canvas3D.elementAt(i);
				currentCanvas3D.preRender();
				// postRender, swap and postSwap run only when render() returns true. A false
				// result skips the buffer swap for that canvas this frame, while later canvases
				// still render.
				if (currentCanvas3D.render()) {
					currentCanvas3D.postRender();
					currentCanvas3D.swap();
					currentCanvas3D.postSwap();
				}
			}
		} else {
			System.out.println("No Canvas3D objects to run");
		}

		// Yielding after each frame gives other threads a chance to run between frames.
		Thread.yield();
	}
}
