package javax.media.j3d;

/**
 * Base of the shapes used for picking: PickRay, PickPoint, PickSegment and PickBounds.
 */
public abstract class PickShape {
}
