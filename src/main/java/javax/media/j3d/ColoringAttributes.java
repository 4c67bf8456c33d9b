package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

import javax.vecmath.Color3f;

/**
 * The colour of unlit shapes and the shade model of all shapes. FASTEST and SHADE_FLAT shade
 * flat, NICEST and SHADE_GOURAUD smooth.
 */
public class ColoringAttributes extends NodeComponent {
    public static final int ALLOW_COLOR_READ = 0;
    public static final int ALLOW_COLOR_WRITE = 1;
    public static final int ALLOW_SHADE_MODEL_READ = 2;
    public static final int ALLOW_SHADE_MODEL_WRITE = 3;
    public static final int FASTEST = 0;
    public static final int NICEST = 1;
    public static final int SHADE_FLAT = 2;
    public static final int SHADE_GOURAUD = 3;
    private Color3f color = new Color3f(1.0f, 1.0f, 1.0f);
    private int shadeModel = SHADE_GOURAUD;

    public ColoringAttributes() {
    }

    public final void setShadeModel(int shadeModel) {
	// & binds tighter than |, so this reads: capability set, or neither live nor compiled. Both
	// sides are always evaluated.
	if (getCapability(ALLOW_SHADE_MODEL_WRITE) | !isLive() & !isCompiled())
	    this.shadeModel = shadeModel;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * The colour gets alpha 1 - transparency, as Material's colours do.
     */
    protected void initColoringAttributes(Canvas3D canvas, float tVal) {
	GLFunc gl = canvas.getGL();
	// Example: transparency 0.25 gives alpha 0.75.
	gl.glColor4d(color.x, color.y, color.z, 1.0f - tVal);
	// Any other value, NICEST included, shades smooth.
	if (shadeModel == SHADE_FLAT | shadeModel == FASTEST)
	    gl.glShadeModel(GLEnum.GL_FLAT);
	else
	    gl.glShadeModel(GLEnum.GL_SMOOTH);
    }
}
