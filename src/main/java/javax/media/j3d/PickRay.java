package javax.media.j3d;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * PickRay is a subclass of PickShape that is used to perform picking
 * operations along an entire line.  The line is defined with an origin 
 * and a direction vector using Point3d and Vector3d
 * objects.  Both the origin point and the direction vector are expressed 
 * in the virtual world's coordinate system.
 *
 */
public final class PickRay extends PickShape {

    /**
     * Kept by reference when passed in, so the caller's later changes to it move this ray.
     */
    private Point3d origin;
    private Vector3d direction;

    /**
     * Constructs a PickRay object with its origin at (0,0,0) and
     * a direction vector of (0,0,0).
     */
    public PickRay() {
        origin = new Point3d(0.0, 0.0, 0.0);
        // A zero direction gives a degenerate ray until set is called.
        direction = new Vector3d(0.0, 0.0, 0.0);
    }

    /**
     * Constructs a PickRay object using the specified point as the
     * origin, and the specified vector as a direction vector.
     * @param origin origin of the PickRay
     * @param direction direction vector of the PickRay
     */
    public PickRay(Point3d origin, Vector3d direction) {
        // Stores the caller's objects without copying.
        this.origin = origin;
        this.direction = direction;
    }

    /**
     * Changes the value of this primary's current origin and direction vector
     * to the supplied values.
     * @param origin the new, virtual world 
     * coordinate for the origin 
     * @param direction the new direction 
     * vector of the PickRay.
     */
    public void set(Point3d origin, Vector3d direction) {
        // Replaces references rather than copying values, unlike get.
        this.origin = origin;
        this.direction = direction;
    }


    /**
     * Copies this primitive's origin and direction vector into the arguments.
     * @param origin receives the virtual world space origin
     * of the PickRay.
     * @param direction receives the virtual world space direction
     * vector of the PickRay.
     */
    public void get(Point3d origin, Vector3d direction){
        // Copies out values, so callers cannot change the ray through the arguments.
        origin.set(this.origin);
        direction.set(this.direction);
    }

}
