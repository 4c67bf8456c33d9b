/*
 * A leaf node holding a view attach policy guarded by capability bits, an activation radius, and a
 * reusable matrix. getViewMatrix reads the protected transform field of a TransformGroup parent,
 * so the platform's view matrix follows that parent's current transform.
 */
package javax.media.j3d;

import javax.vecmath.Matrix4d;

/**
 * The ViewPlatform leaf node
 */
public class ViewPlatform extends Leaf {
	public static final int ALLOW_POLICY_READ = 12;
	public static final int ALLOW_POLICY_WRITE = 13;
	private int policy;
	private float activationRadius;

	protected Matrix4d viewMatrix;
	boolean times = false;

	public ViewPlatform() {
		viewMatrix = new Matrix4d();
	}

	public final void setViewAttachPolicy(int policy) {
		// Unlike TransformGroup, this check applies even before the node is live or compiled, so
		// the write capability must be set before any call.
		if (!getCapability(ALLOW_POLICY_WRITE)) {
			throw new CapabilityNotSetException();
		}

		this.policy = policy;
	}

	public final int getViewAttachPolicy() {
		if (!getCapability(ALLOW_POLICY_READ)) {
			throw new CapabilityNotSetException();
		}

		return policy;
	}

	public final void setActivationRadius(float activationRadius) {
		this.activationRadius = activationRadius;
	}

	public final float getActivationRadius() {
		return activationRadius;
	}

	protected Matrix4d getViewMatrix() {
		// Only a direct TransformGroup parent counts; any other parent, or none, gives null.
		if (this.getParent() instanceof TransformGroup) {
			((TransformGroup) this.getParent()).transform.get(viewMatrix);
			// Returns a fresh Matrix4d built element by element, so callers never hold the
			// viewMatrix buffer, which the next call overwrites.
			return new Matrix4d(
				viewMatrix.m00,
				viewMatrix.m01,
				viewMatrix.m02,
				viewMatrix.m03,
				viewMatrix.m10,
				viewMatrix.m11,
				viewMatrix.m12,
				viewMatrix.m13,
				viewMatrix.m20,
				viewMatrix.m21,
				viewMatrix.m22,
				viewMatrix.m23,
				viewMatrix.m30,
				viewMatrix.m31,
				viewMatrix.m32,
				viewMatrix.m33
			);
		}

		return null;
	}
}
