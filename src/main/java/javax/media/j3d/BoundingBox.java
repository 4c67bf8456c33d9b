/*
 * Keeps an axis-aligned box as two corner points that every combine grows by componentwise min and
 * max, and that isEmpty and intersect read directly. Other bounds are handled by type: a sphere is
 * widened to the cube of side twice its radius, and intersect against anything but a box hands the
 * test to that bounds' own intersect with this box.
 */
package javax.media.j3d;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * An axis-aligned box given by its lower and upper corners. The default box is empty (lower
 * above upper), so the first combine sets it to that point or bounds.
 */
public class BoundingBox extends Bounds {
	/**
	 * Each constructor copies its corner arguments and the getters copy the corners out, so
	 * callers never share these points.
	 */
	private Point3d lower;
	private Point3d upper;

	public BoundingBox() {
		// Infinite corners make the first combined point replace both: combining (1, 2, 3) gives
		// lower = upper = (1, 2, 3).
		lower = new Point3d(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
		upper = new Point3d(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
	}

	public BoundingBox(Point3d lower, Point3d upper) {
		this.lower = new Point3d(lower);
		this.upper = new Point3d(upper);
	}

	/**
	 * Starts empty and combines, so a null, empty or polytope-free argument yields the same result
	 * as combining it into a fresh box.
	 */
	public BoundingBox(Bounds bounds) {
		this();
		combine(bounds);
	}

	public void getLower(Point3d p1) {
		p1.set(lower);
	}

	public void getUpper(Point3d p1) {
		p1.set(upper);
	}

	/**
	 * The reset to the empty corners comes first, so set(null) or set of an empty box leaves this
	 * box empty, not unchanged.
	 */
	public void set(Bounds bounds) {
		lower.set(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
		upper.set(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
		combine(bounds);
	}

	public Object clone() {
		return new BoundingBox(lower, upper);
	}

	public boolean isEmpty() {
		// A box grown from a single point has lower equal to upper and is not empty.
		return lower.x > upper.x || lower.y > upper.y || lower.z > upper.z;
	}

	public void combine(Point3d point) {
		// For box (0,0,0)-(1,1,1) and point (2,-1,0), lower becomes (0,-1,0) and upper (2,1,1).
		lower.set(Math.min(lower.x, point.x), Math.min(lower.y, point.y), Math.min(lower.z, point.z));
		upper.set(Math.max(upper.x, point.x), Math.max(upper.y, point.y), Math.max(upper.z, point.z));
	}

	public void combine(Point3d[] points) {
		throw new NotImplementedException();
	}

	/**
	 * A sphere is taken by its enclosing box; null and empty bounds change nothing.
	 */
	public void combine(Bounds bounds) {
		// Skipping empty boxes matters: combining an empty box's +infinity lower corner would push
		// this upper corner to +infinity.
		if (bounds instanceof BoundingBox && !bounds.isEmpty()) {
			combine(((BoundingBox) bounds).lower);
			combine(((BoundingBox) bounds).upper);
		} else if (bounds instanceof BoundingSphere) {
			BoundingSphere sphere = (BoundingSphere) bounds;
			Point3d center = new Point3d();
			sphere.getCenter(center);
			double r = sphere.getRadius();
			// A sphere at the origin with radius 2 adds corners (-2,-2,-2) and (2,2,2).
			combine(new Point3d(center.x - r, center.y - r, center.z - r));
			combine(new Point3d(center.x + r, center.y + r, center.z + r));
		} else if (bounds instanceof BoundingPolytope) {
			throw new NotImplementedException(" for BoundingPolytope");
		}
	}

	public void combine(Bounds[] bounds) {
		throw new NotImplementedException();
	}

	public void transform(Transform3D transform) {
		throw new NotImplementedException();
	}

	public void transform(Bounds bounds, Transform3D transform) {
		throw new NotImplementedException();
	}

	public boolean intersect(Point3d point) {
		// Faces count as inside; an empty box fails every test because lower exceeds upper.
		return point.x >= lower.x && point.x <= upper.x && point.y >= lower.y && point.y <= upper.y
				&& point.z >= lower.z && point.z <= upper.z;
	}

	public boolean intersect(Point3d origin, Vector3d direction) {
		throw new NotImplementedException();
	}

	/**
	 * A sphere intersects when its center lies within its radius of the box.
	 */
	public boolean intersect(Bounds bounds) {
		if (bounds instanceof BoundingBox) {
			BoundingBox box = (BoundingBox) bounds;
			// Boxes that only touch on a face still count as intersecting.
			return !isEmpty() && !box.isEmpty() && lower.x <= box.upper.x && upper.x >= box.lower.x
					&& lower.y <= box.upper.y && upper.y >= box.lower.y && lower.z <= box.upper.z
					&& upper.z >= box.lower.z;
		}
		// A null argument gives false.
		return bounds != null && bounds.intersect(this);
	}

	public boolean intersect(Bounds[] bounds) {
		throw new NotImplementedException();
	}

	public Bounds closestIntersection(Bounds[] bounds) {
		throw new NotImplementedException();
	}
}
