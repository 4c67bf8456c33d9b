/*
 * Base state for scene graph objects: capability flags, live and compiled flags, and an opaque
 * user-data reference. Capabilities can be changed only before the object is live or compiled, and
 * subclasses consult them through getCapability.
 */
package javax.media.j3d;

public abstract class SceneGraphObject {
	/**
	 * Indexed by capability bit, all false at first; a bit outside 0 to 63 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected boolean[] capabilities = new boolean[64];
	protected boolean isCompiled = false;
	protected boolean isLive = false;
	private Object userData = null;

	public final boolean getCapability(int bit) {
		return capabilities[bit];
	}

	public final void setCapability(int bit) throws RestrictedAccessException {
		if (isLive())
			throw new RestrictedAccessException();

		if (isCompiled())
			throw new RestrictedAccessException();

		capabilities[bit] = true;
	}

	public final void clearCapability(int bit) throws RestrictedAccessException {
		if (isLive())
			throw new RestrictedAccessException();

		if (isCompiled())
			throw new RestrictedAccessException();

		capabilities[bit] = false;
	}

	public final boolean isCompiled() {
		return this.isCompiled;
	}

	public final boolean isLive() {
		return this.isLive;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
	}

	public void duplicateNodeComponent(NodeComponent originalNodeComponent) {
	}
}
