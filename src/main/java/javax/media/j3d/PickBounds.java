package javax.media.j3d;

/**
 * PickBounds is a subclass of PickShape that is used to perform picking
 * operations on a bounding object.  For example, this object could be
 * used to pick using a sphere that was defined by a BoundingSphere
 * object, or a box that was defined by a BoundingBox object.
 *
 */
public final class PickBounds extends PickShape {

    /**
     * Constructs a PickBounds object.
     */
    public PickBounds() {
        // Always throws, so no PickBounds can be constructed.
        throw new NotImplementedException();
    }

    /**
     * Constructs a PickBounds object using the specified bounding object.
     * @param bounds the PickBounds object to use.
     */
    public PickBounds(Bounds bounds) {
        // Always throws, whatever bounds is given.
        throw new NotImplementedException();
    }

    /**
     * Changes the value of this primitive's current bounds object to
     * the specified bounds object.
     * @param bounds the new bounding object that replaces this
     * PickBounds current object.
     */
    public void set(Bounds bounds){
        // Always throws.
        throw new NotImplementedException();
    }


    /**
     * Returns a reference to this primitive's bounding object.
     * @return the bounding object used by this PickBounds object.
     */
    public Bounds get(){
        // Always throws.
        throw new NotImplementedException();
    }

}
