package javax.media.j3d;

/**
 * Base of the image components that textures and rasters use; subclasses set format, width and
 * height.
 */
public abstract class ImageComponent extends NodeComponent {
    /**
     * Zero until a subclass sets them; the getters return them as stored.
     */
    protected int format;
    protected int width;
    protected int height;

    public final int getWidth() {
	return width;
    }

    public final int getHeight() {
	return height;
    }
}
