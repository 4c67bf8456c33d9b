/*
 * Stores depth-buffer and alpha-test settings. Only the depth-buffer enable flag has working
 * access: it can be set only while neither live nor compiled, and read afterwards only with
 * ALLOW_DEPTH_ENABLE_READ. Every other accessor and both copy methods throw
 * NotImplementedException, so the other settings stay as the constructor left them.
 */
package javax.media.j3d;

public class RenderingAttributes extends NodeComponent {
	/**
	 * Specifies that this RenderingAttributes allows access to its alpha test value.
	 */
	public final static int ALLOW_ALPHA_TEST_VALUE_READ = 0;
	/**
	 * Capability indices passed to getCapability; none grants writing the depth enable flag.
	 */
	public final static int ALLOW_ALPHA_TEST_VALUE_WRITE = 1;

	public final static int ALLOW_ALPHA_TEST_FUNCTION_READ = 2;
	public final static int ALLOW_ALPHA_TEST_FUNCTION_WRITE = 3;

	public final static int ALLOW_DEPTH_ENABLE_READ = 4;

	//
	// alpha test function options
	//
	public final static int ALWAYS = 0;
	public final static int NEVER = 1;
	public final static int EQUAL = 2;
	public final static int NOT_EQUAL = 3;
	public final static int LESS = 4;
	public final static int LESS_OR_EQUAL = 5;
	public final static int GREATER = 6;
	public final static int GREATER_OR_EQUAL = 7;

	private boolean depthBufferEnable;
	private boolean depthBufferWriteEnable;
	private float alphaTestValue;
	private int alphaTestFunction;

	public RenderingAttributes() {
		// Defaults: depth test on, depth writes off, alpha test value 1, function ALWAYS.
		this(true, false, 1.f, ALWAYS);
	}

	public RenderingAttributes(boolean depthBufferEnable, boolean depthBufferWriteEnable, float alphaTestValue, int alphaTestFunction) {
		this.depthBufferEnable = depthBufferEnable;
		this.depthBufferWriteEnable = depthBufferWriteEnable;
		this.alphaTestValue = alphaTestValue;
		this.alphaTestFunction = alphaTestFunction;
	}

	public final void setDepthBufferEnable(boolean depthBufferEnable) {
		// No capability can unlock this: once live or compiled it throws
		// RestrictedAccessException.
		if (!(isLive() | isCompiled())) {
			this.depthBufferEnable = depthBufferEnable;
		} else {
			throw new RestrictedAccessException();
		}
	}

	public final boolean getDepthBufferEnable() {
		// Before the object is live or compiled the flag is returned whatever the capability.
		if (!getCapability(ALLOW_DEPTH_ENABLE_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		return depthBufferEnable;
	}

	public final void setDepthBufferWriteEnable(boolean depthBufferWriteEnable) {
		throw new NotImplementedException();
	}

	public final boolean getDepthBufferWriteEnable() {
		throw new NotImplementedException();
	}

	public final void setAlphaTestValue(float alphaTestValue) {
		throw new NotImplementedException();
	}

	public final float getAlphaTestValue() {
		throw new NotImplementedException();
	}

	public final void setAlphaTestFunction(int alphaTestFunction) {
		throw new NotImplementedException();
	}

	public final int getAlphaTestFunction() {
		throw new NotImplementedException();
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent component) {
		throw new NotImplementedException();
	}
}
