/*
 * Holds polygon fill mode, culled face, an offset and a back-face normal flip flag, and turns the
 * mode and cull settings into OpenGL calls on a Canvas3D's GL context. Each getter and setter
 * checks its own capability only once the object is live or compiled. initPolygonAttributes reads
 * the fields at call time, so changes apply at the next call; offset and normal flip are stored
 * and returned but not sent to GL here.
 */
package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

public class PolygonAttributes extends NodeComponent {
	/**
	 * Specifies that this PolygonAttributes object allows access to its cull face information.
	 */
	public static final int ALLOW_CULL_FACE_READ = 0;
	/**
	 * Capability indices passed to getCapability: one read and one write index for each of the
	 * four settings, numbered 0 through 7.
	 */
	public static final int ALLOW_CULL_FACE_WRITE = 1;

	public static final int ALLOW_NORMAL_FLIP_READ = 6;
	public static final int ALLOW_NORMAL_FLIP_WRITE = 7;

	public static final int ALLOW_MODE_READ = 2;
	public static final int ALLOW_MODE_WRITE = 3;

	public static final int ALLOW_OFFSET_READ = 4;
	public static final int ALLOW_OFFSET_WRITE = 5;

	//
	// polygonMode arguments.
	//
	public static final int POLYGON_POINT = 0;
	public static final int POLYGON_LINE = 1;
	public static final int POLYGON_FILL = 2;

	//
	// cullFace arguments.
	//
	public static final int CULL_NONE = 0;
	public static final int CULL_BACK = 1;
	public static final int CULL_FRONT = 2;

	private int polygonMode;
	private int cullFace;
	private float polygonOffset;
	private boolean backFaceNormalFlip;

	public PolygonAttributes() {
		// Defaults: filled polygons, back faces culled, zero offset, no normal flip.
		this(POLYGON_FILL, CULL_BACK, 0.0f, false);
	}

	public PolygonAttributes(int polygonMode, int cullFace, float polygonOffset) {
		this(polygonMode, cullFace, polygonOffset, false);
	}

	/**
	 * Values are stored without range checks; unknown ones fall to the defaults chosen in
	 * initPolygonAttributes.
	 */
	public PolygonAttributes(int polygonMode, int cullFace, float polygonOffset, boolean backFaceNormalFlip) {
		this.cullFace = cullFace;
		this.polygonMode = polygonMode;
		this.polygonOffset = polygonOffset;
		this.backFaceNormalFlip = backFaceNormalFlip;
	}

	public final void setCullFace(int cullFace) {
		// Throws only when the capability is missing and the object is live or compiled; a
		// detached, uncompiled object accepts any value.
		if (!getCapability(ALLOW_CULL_FACE_WRITE) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		this.cullFace = cullFace;
	}

	public final int getCullFace() {
		if (!getCapability(ALLOW_CULL_FACE_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		return cullFace;
	}

	public final void setBackFaceNormalFlip(boolean backFaceNormalFlip) {
		if (!getCapability(ALLOW_NORMAL_FLIP_WRITE) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		this.backFaceNormalFlip = backFaceNormalFlip;
	}

	public final boolean getBackFaceNormalFlip() {
		if (!getCapability(ALLOW_NORMAL_FLIP_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		return backFaceNormalFlip;
	}

	public final void setPolygonMode(int polygonMode) {
		if (!getCapability(ALLOW_MODE_WRITE) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		this.polygonMode = polygonMode;
	}

	public final int getPolygonMode() {
		if (!getCapability(ALLOW_MODE_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		return polygonMode;
	}

	public final void setPolygonOffset(float polygonOffset) {
		if (!getCapability(ALLOW_OFFSET_WRITE) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		this.polygonOffset = polygonOffset;
	}

	public final float getPolygonOffset() {
		if (!getCapability(ALLOW_OFFSET_READ) & (isLive() | isCompiled())) {
			throw new CapabilityNotSetException();
		}
		return polygonOffset;
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent component) {
		throw new NotImplementedException();
	}

	/**
	 * CULL_BACK culls GL_BACK and sets the mode on GL_FRONT, CULL_FRONT culls GL_FRONT and sets it
	 * on GL_BACK, and CULL_NONE disables culling and sets it on both, so the mode goes to the
	 * faces still drawn. The defaults give glCullFace(GL_BACK), glEnable(GL_CULL_FACE),
	 * glPolygonMode(GL_FRONT, GL_FILL).
	 */
	protected void initPolygonAttributes(Canvas3D canvas3D) {
		int gl_cull_face = GLEnum.GL_FRONT;
		int gl_polygon_mode = GLEnum.GL_FILL;
		int gl_mode_face = GLEnum.GL_BACK;
		// An unknown cullFace keeps GL_FRONT culling with the mode on GL_BACK, and since it is not
		// CULL_NONE, culling is enabled.
		switch (cullFace) {
		case CULL_NONE:
			gl_cull_face = GLEnum.GL_FRONT_AND_BACK;
			gl_mode_face = GLEnum.GL_FRONT_AND_BACK;
			break;
		case CULL_BACK:
			gl_cull_face = GLEnum.GL_BACK;
			gl_mode_face = GLEnum.GL_FRONT;
			break;
		case CULL_FRONT:
			gl_cull_face = GLEnum.GL_FRONT;
			gl_mode_face = GLEnum.GL_BACK;
			break;
		}

		// An unknown polygonMode leaves GL_FILL.
		switch (polygonMode) {
		case POLYGON_POINT:
			gl_polygon_mode = GLEnum.GL_POINT;
			break;
		case POLYGON_LINE:
			gl_polygon_mode = GLEnum.GL_LINE;
			break;
		case POLYGON_FILL:
			gl_polygon_mode = GLEnum.GL_FILL;
			break;
		}

		GLFunc gl_func = canvas3D.getGL();
		if (cullFace == CULL_NONE) {
			gl_func.glDisable(GLEnum.GL_CULL_FACE);
		} else {
			gl_func.glCullFace(gl_cull_face);
			gl_func.glEnable(GLEnum.GL_CULL_FACE);
		}
		gl_func.glPolygonMode(gl_mode_face, gl_polygon_mode);
	}
}
