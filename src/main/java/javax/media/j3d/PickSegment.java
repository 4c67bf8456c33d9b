package javax.media.j3d;

import javax.vecmath.Point3d;

/**
 * PickSegment is a subclass of PickShape that is used to perform picking
 * operations along a limited length of a line, defined by a start point
 * and an end point in the virtual world's coordinate system.
 */
public final class PickSegment extends PickShape {

    /**
     * Constructs a PickSegment object.
     */
    public PickSegment() {
        // Always throws, so no PickSegment can be constructed.
        throw new NotImplementedException();
    }

    /**
     * Constructs a PickSegment objects with the specified points as the
     * origin and end point of the segment.
     * @param start the start point of the segment in the virtual world coordinates
     * @param end the end point of the segment in the virtual world coordinates
     */
    public PickSegment(Point3d start, Point3d end) {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Changes the start and end points of this segment
     * to the supplied values.
     * @param start the new, virtual world 
     * coordinate for the start point of the segment 
     * @param end the new, virtual world 
     * coordinate for the end point of the segment 
     */
    public void set(Point3d start, Point3d end) {
        // Always throws.
        throw new NotImplementedException();
    }


    /**
     * Copies the start and end points of this segment.
     * @param start the virtual world space start
     * of the segment.
     * @param end the virtual world space end
     * of the segment.
     */
    public void get(Point3d start, Point3d end){
        // Always throws.
        throw new NotImplementedException();
    }

}
