package javax.media.j3d;

/**
 * Base of the depth buffer components that a Raster can hold.
 */
public abstract class DepthComponent extends NodeComponent {
}
