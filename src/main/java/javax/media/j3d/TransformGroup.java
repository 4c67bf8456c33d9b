/*
 * Keeps its own copy of a Transform3D that setTransform replaces and getTransform copies out into
 * the caller's object. Once the node is live or compiled, each call needs the matching read or
 * write capability bit. ViewPlatform reads the transform field directly.
 */
package javax.media.j3d;

/**
 * The TransformGroup node
 */
public class TransformGroup extends Group {
	public static final int ALLOW_TRANSFORM_READ = 17;
	public static final int ALLOW_TRANSFORM_WRITE = 18;
	protected Transform3D transform;
	protected boolean changed = true;

	public TransformGroup() {
		this(new Transform3D());
	}

	public TransformGroup(Transform3D t3d) {
		transform = new Transform3D(t3d);
	}

	public final void setTransform(Transform3D t) {
		// Non-short-circuit & and | evaluate all three calls. The throw happens only when the
		// capability is missing and the node is live or compiled.
		if (!getCapability(ALLOW_TRANSFORM_WRITE) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}

		transform = new Transform3D(t);
		changed = true;
	}

	public final void getTransform(Transform3D t) {
		if (!getCapability(ALLOW_TRANSFORM_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}

		t.set(transform);
		changed = true;
	}
}
