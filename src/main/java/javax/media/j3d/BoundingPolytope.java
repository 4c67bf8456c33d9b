package javax.media.j3d;

/**
 * A convex region bounded by planes. Not supported here: no instance is ever built, and the
 * other bounds only test for this type.
 */
public abstract class BoundingPolytope extends Bounds {
}
