/*
 * Linear fog whose start and end distances are kept as doubles alongside the color held by Fog,
 * and initFog loads them into the OpenGL fog state and turns fog on. The distance getters and
 * setters share one read and one write capability, and throw CapabilityNotSetException when the
 * node is live or compiled without it.
 */
package javax.media.j3d;

import javax.vecmath.Color3f;

import gl4java.GLFunc;

public class LinearFog extends Fog {

	/**
	 * Capability indices 16 and 17 each cover both the front and the back distance.
	 */
	public static final int ALLOW_DISTANCE_READ = 16;
	public static final int ALLOW_DISTANCE_WRITE = 17;
	private double frontDistance;
	private double backDistance;

	/**
	 * Fog starts at 0.1 and ends at 1.0 unless distances are given.
	 */
	public LinearFog() {
		this.frontDistance = 0.1D;
		this.backDistance = 1.0D;
	}

	public LinearFog(Color3f col) {
		super(col);
		this.frontDistance = 0.1D;
		this.backDistance = 1.0D;
	}

	public LinearFog(Color3f col, double frontDistance, double backDistance) {
		super(col);
		this.frontDistance = frontDistance;
		this.backDistance = backDistance;
	}

	public LinearFog(float r, float g, float b) {
		super(r, g, b);
		this.frontDistance = 0.1D;
		this.backDistance = 1.0D;
	}

	public LinearFog(float r, float g, float b, double frontDistance, double backDistance) {
		super(r, g, b);
		this.frontDistance = frontDistance;
		this.backDistance = backDistance;
	}

	public final void setFrontDistance(double frontDistance) {
		if (getCapability(ALLOW_DISTANCE_WRITE) | !isLive() & !isCompiled()) {
			this.frontDistance = frontDistance;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final double getFrontDistance() {
		if (getCapability(ALLOW_DISTANCE_READ) | !isLive() & !isCompiled()) {
			return frontDistance;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setBackDistance(double backDistance) {
		if (getCapability(ALLOW_DISTANCE_WRITE) | !isLive() & !isCompiled()) {
			this.backDistance = backDistance;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final double getBackDistance() {
		if (getCapability(ALLOW_DISTANCE_READ) | !isLive() & !isCompiled()) {
			return backDistance;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public Node cloneNode(boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	protected void initFog(Canvas3D canvas) {
		GLFunc gl = canvas.getGL();
		// set values to fog buffer
		gl.glFogf(gl.GL_FOG_START, (float) frontDistance);
		// The doubles are narrowed to float for glFogf. In linear mode OpenGL uses the factor (end
		// - z) / (end - start), so with 0.1 and 1.0 a depth of 0.55 gives (1.0 - 0.55) / 0.9 =
		// 0.5.
		gl.glFogf(gl.GL_FOG_END, (float) backDistance);
		// Alpha is fixed at 1.0, so only the RGB of colorFog is used.
		gl.glFogfv(gl.GL_FOG_COLOR, new float[] { colorFog.x, colorFog.y, colorFog.z, 1.0f });
		// set fog mode
		gl.glFogi(gl.GL_FOG_MODE, gl.GL_LINEAR);
		// enable fog
		gl.glEnable(gl.GL_FOG);
	}
}
