package javax.media.j3d;

/**
 * The transparency of a shape's appearance; opaque (0) by default.
 */
public class TransparencyAttributes extends NodeComponent {
    /**
     * 0 is opaque and 1 fully transparent, since alpha = 1 - transparency.
     */
    private float transparency = 0.0f;

    public TransparencyAttributes() {
    }

    /**
     * Returns the transparency that Material and ColoringAttributes turn into alpha 1 - t.
     */
    protected float initTransparencyAttributes(Canvas3D canvas) {
	return transparency;
    }
}
