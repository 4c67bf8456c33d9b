package javax.media.j3d;

import javax.vecmath.Point3d;

/**
 * PickPoint is a subclass of PickShape that is used to perform picking
 * operations on a point in space.  This point is defined as a Point3d
 * object in the virtual world's coordinate system.
 *
 */
public final class PickPoint extends PickShape {

    /**
     * Constructs a PickPoint object.
     */
    public PickPoint() {
        // Always throws, so no PickPoint can be constructed.
        throw new NotImplementedException();
    }

    /**
     * Changes the value of this primary's current point to
     * the specified point.
     * @param point the new virtual world coordinate that
     * replaces this PickPoint current object.
     */
    public void set(Point3d point){
        // Always throws.
        throw new NotImplementedException();
    }


    /**
     * Copies this primitive's current point.
     * @param point the object that receives the point.
     */
    public void get(Point3d point){
        // Always throws.
        throw new NotImplementedException();
    }

}
