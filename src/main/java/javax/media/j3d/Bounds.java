package javax.media.j3d;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * The Bounds object is an abstract class which provides a public interface to
 * any specific bounding object. It defines methods that are common to all
 * bounding objects.
 */
public abstract class Bounds {

	/**
	 * Creates a new object of the same class as this object.
	 * 
	 * @return a clone of this instance.
	 */
	public abstract Object clone();

	/**
	 * Returns true if this bounding object intersects with the ray described by
	 * the specified origin and direction.
	 * 
	 * @param origin
	 *          of the ray
	 * @param direction
	 *          of the ray
	 * @return boolean value indicating whether this bounding object and the ray
	 *         intersect
	 */
	public abstract boolean intersect(Point3d origin, Vector3d direction);

	/**
	 * Returns true if this bounding object contains the point parameter.
	 * 
	 * @param point
	 *          the point to test for containment
	 * @return boolean value indicating whether this bounding object contains the
	 *         point parameter
	 */
	public abstract boolean intersect(Point3d point);

	/**
	 * Returns true if this bounding object intersects with the bounds parameter.
	 * 
	 * @param bounds
	 *          that may intersect this bounding bounds
	 * @return boolean value indicating whether this bounding bounds intersects
	 *         the bounds parameter
	 */
	public abstract boolean intersect(Bounds bounds);

	/**
	 * Returns true if this bounding object intersects with the array of bounds
	 * objects parameter.
	 * 
	 * @param bounds
	 *          the array of bounds objects that may intersect this bounds object
	 * @return boolean value indicating whether this bounding bounds intersects
	 *         the bounds parameter
	 */
	public abstract boolean intersect(Bounds[] bounds);

	/**
	 * Returns the closest bounding bounds in the bounds parameter that intersects
	 * this bounds object.
	 * 
	 * @param bounds
	 *          the array of bounds objects to be tested for intersection
	 * @return the closest bound intersecting this bounding object, otherwise null
	 */
	public abstract Bounds closestIntersection(Bounds[] bounds);

	/**
	 * Enlarges this bounds object to the smallest bounding object that entirely
	 * encloses the bounds parameter.
	 * 
	 * @param bounds
	 *          describes the bounds that will be contained in the enlarged bounds
	 */
	public abstract void combine(Bounds bounds);

	/**
	 * Enlarges this bounds object to the smallest bounds object that entirely
	 * encloses all of the array of other bounds parameter.
	 * 
	 * @param bounds
	 *          the array of bounds that will be contained in the enlarged bounds
	 */
	public abstract void combine(Bounds[] bounds);

	/**
	 * Enlarges this bounds object to be the smallest bounding object that
	 * entirely encloses the point parameter.
	 * 
	 * @param point
	 *          describes the point that will be contained in the enlarged bounds
	 */
	public abstract void combine(Point3d point);

	/**
	 * Enlarges this bounds object to be the smallest bounding object that
	 * entirely encloses the array of points.
	 * 
	 * @param points
	 *          the array of points that will be contained in the enlarged bounds
	 */
	public abstract void combine(Point3d[] points);

	/**
	 * Transforms the bounds of this bounding bounds by the matrix parameter.
	 * 
	 * @param transform
	 *          the transformation to apply to this bounds
	 */
	public abstract void transform(Transform3D transform);

	/**
	 * Transforms the bounds by the matrix parameter and sets this bounding object
	 * to the resulting bounds.
	 * 
	 * @param bounds
	 *          the object to be transformed
	 * @param transform
	 *          the transformation to apply to the bounds parameter
	 */
	public abstract void transform(Bounds bounds, Transform3D transform);

	/**
	 * Returns true if this bounding object represents an "empty" or
	 * uninitialized bounds.
	 * 
	 * @return true if this bounds object is empty
	 */
	public abstract boolean isEmpty();

	/**
	 * Sets this Bounds object to be equal to the given Bounds object's values.
	 * 
	 * @param bounds
	 *          Bounds object whose values will be copied into this Bounds
	 */
	public abstract void set(Bounds bounds);
}
