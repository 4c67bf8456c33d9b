package javax.media.j3d;

import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

/**
 * The BoundingSphere class is a spherical bounding object that can be
 * positioned to surround any part of the scene graph. It is defined by a
 * center point and a radius.
 */
public class BoundingSphere extends Bounds {
	// the radius of the sphere
	private double radius;

	// the center of the sphere
	private Point3d center;

	/**
	 * Constructs and initializes a new bounding sphere of the given center and
	 * radius.
	 * 
	 * @param center
	 *          The center of the sphere
	 * @param radius
	 *          The radius of the sphere
	 */
	public BoundingSphere(Point3d center, double radius) {
		// The given point is stored, not copied, so later changes to that point move this sphere,
		// and combine(Point3d[]) changes that point in place.
		this.center = center;
		this.radius = radius;
	}

	/**
	 * Constructs and initializes a new BoundingSphere of center (0,0,0) and
	 * radius 1.
	 */
	public BoundingSphere() {
		center = new Point3d(0.0, 0.0, 0.0);
		radius = 1.0;
	}

	/**
	 * Constructs and initializes a new bounding sphere from the given bounds
	 * object.
	 * 
	 * @param bounds
	 *          The bounds object the sphere is built from
	 */
	public BoundingSphere(Bounds bounds) {
		// Bounds of any other type fall through and leave center null and radius 0.
		if (bounds instanceof BoundingSphere) {
			radius = ((BoundingSphere) bounds).getRadius();
			// A fresh point keeps this sphere separate from the source sphere's center.
			center = new Point3d();
			((BoundingSphere) bounds).getCenter(center);
		} else if (bounds instanceof BoundingBox) {
			Point3d lower = new Point3d();
			Point3d upper = new Point3d();

			((BoundingBox) bounds).getLower(lower);
			((BoundingBox) bounds).getUpper(upper);

			// center of the box, half of its diagonal as radius
			double x = (lower.x+upper.x);
			double y = (lower.y+upper.y);
			double z = (lower.z+upper.z);
			center = new Point3d(x/2,y/2,z/2);
			
			// The sign of each difference does not matter because it is squared. For the box above
			// the diagonal is sqrt(4+16+16) = 6, so the radius is 3 and reaches every corner.
			x = (lower.x-upper.x);
		    y = (lower.y-upper.y);
			z = (lower.z-upper.z);
			radius = Math.sqrt(x*x + y*y + z*z)/2;
	 
		} else if (bounds instanceof BoundingPolytope) {
			throw new NotImplementedException(" for BoundingPolytope");
		}
	}

	public BoundingSphere(Bounds[] boundsArray) {
		throw new NotImplementedException();
	}

	/**
	 * Retrieves the radius of this bounding sphere.
	 * 
	 * @return the radius of a bounding sphere
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * Sets the radius of this bounding sphere using the given radius value.
	 * 
	 * @param radius
	 *          the new radius for the sphere
	 */
	public void setRadius(double radius) {
		this.radius = radius;
	}

	/**
	 * Retrieves the center of this bounding sphere and copies it into the given
	 * Point3d parameter.
	 * 
	 * @param point
	 *          the Point3d object that will receive the sphere's center
	 */
	public void getCenter(Point3d point) {
		// With a null argument or an unset center, the point is left unchanged.
		if (point != null && center != null) {
			point.set(center);
		}
	}

	/**
	 * Sets the center of this bounding sphere using the given Point3d parameter.
	 * 
	 * @param point
	 *          the new center for the sphere
	 */
	public void setCenter(Point3d point) {
		if (point != null) {
			// The point is copied, so the caller may reuse it. A null point is ignored.
			center = new Point3d(point);
		}
	}

	public void set(Bounds bounds) {
		throw new NotImplementedException();
	}

	public Object clone() {
		throw new NotImplementedException();
	}

	public void combine(Bounds bounds) {
		throw new NotImplementedException();
	}

	public void combine(Bounds[] bounds) {
		throw new NotImplementedException();
	}

	public void combine(Point3d point) {
		throw new NotImplementedException();
	}

	/**
	 * Enlarges this sphere so that it encloses the array of points.
	 * 
	 * @param points
	 *          the array of points that will be contained in the enlarged sphere
	 */
	public void combine(Point3d[] points) {
		// Grows the sphere one point at a time, so the result depends on the order of the points.
		// It encloses every point, but it need not be the smallest such sphere. An empty array
		// changes nothing and a null array throws.
		double radius2, temp, distDelta, distance;
		Tuple3d point;
		// Squared distances are compared so that points already inside need no square root.
		double radiusSq = radius * radius;

		//Enlarge each of the bounding sphere
		//as necessary to enclose the argument.
		for (int i = 0; i < points.length; i++) {

			point = points[i];
			temp = point.x - center.x;
			distDelta = temp * temp;

			temp = point.y - center.y;
			distDelta += temp * temp;

			temp = point.z - center.z;
			distDelta += temp * temp;

			// Points inside or on the surface leave the sphere unchanged.
			if (distDelta > radiusSq) {
				distance = Math.sqrt(distDelta);
				// The new diameter runs from the far side of the old sphere to the point, so it is
				// radius + distance. Example: center 0, radius 1, point at x = 3 gives distance 3
				// and radius2 2.
				radius2 = (radius + distance) / 2.0;
				radiusSq = radius2 * radius2;
				temp = (distance - radius2);

				// The weights temp and radius2 add up to distance, so the new center lies on the
				// segment from the old center to the point. In the example, center.x = (1*3 +
				// 2*0)/3 = 1, giving the span [-1, 3].
				center.x = (temp * point.x + radius2 * center.x) / distance;
				center.y = (temp * point.y + radius2 * center.y) / distance;
				center.z = (temp * point.z + radius2 * center.z) / distance;

				radius = radius2;
			}
		}
	}

	public boolean isEmpty() {
		throw new NotImplementedException();
	}

	public void transform(Bounds bounds, Transform3D transform) {
		throw new NotImplementedException();
	}

	public void transform(Transform3D transform) {
		throw new NotImplementedException();
	}

	/**
	 * Returns true if the line described by the specified origin and unit
	 * direction intersects this bounding sphere.
	 * 
	 * @param origin
	 *          of the ray
	 * @param direction
	 *          of the ray, of unit length
	 * @return boolean value indicating whether this bounding object and the ray
	 *         intersect
	 */
	public boolean intersect(Point3d origin, Vector3d direction) {
		// Putting origin + t*direction into the sphere equation gives t^2 + 2bt + c = 0 when the
		// direction has unit length, so the discriminant reduces to b^2 - c. This tests the whole
		// line, including negative t.
		double dx = origin.x - center.x;
		double dy = origin.y - center.y;
		double dz = origin.z - center.z;
		double b = dx * direction.x + dy * direction.y + dz * direction.z;
		double discriminant = b * b - (dx * dx + dy * dy + dz * dz - radius * radius);
		// A discriminant of zero is a tangent and counts as a hit.
		return discriminant >= 0.0;
	}

	/**
	 * Returns true if this bounding sphere contains the point parameter.
	 * 
	 * @param point
	 *          the point to test for containment
	 * @return boolean value indicating whether this bounding sphere contains the
	 *         point parameter
	 */
	public boolean intersect(Point3d point) {

		double distance;
		// Squared distances avoid a square root. A point exactly on the surface counts as
		// contained.
		double radiusSquare = radius * radius;

		distance = point.x - center.x;
		distance *= distance;
		distance += (point.y - center.y) * (point.y - center.y);
		distance += (point.z - center.z) * (point.z - center.z);
		if (distance <= radiusSquare)
			return true;
		return false;
	}

	public boolean intersect(Bounds bounds) {
		if (bounds instanceof BoundingBox)
			return intersectWithBox((BoundingBox) bounds);
		if (bounds instanceof BoundingSphere)
			return intersectWithSphere((BoundingSphere) bounds);
		if (bounds instanceof BoundingPolytope)
			return intersectWithPolytope((BoundingPolytope) bounds);
		return false;
	}

	public boolean intersect(Bounds[] bounds) {
		throw new NotImplementedException();
	}

	public boolean intersect(Bounds bounds, BoundingSphere sphere) {

		throw new NotImplementedException();
	}

	public boolean intersect(Bounds[] bounds, BoundingSphere sphere) {

		throw new NotImplementedException();
	}

	public Bounds closestIntersection(Bounds[] bounds) {

		throw new NotImplementedException();
	}

	public String toString() {
		throw new NotImplementedException();
	}

	/*
	 * method to check if a sphere intersects a box
	 *  
	 */
	private boolean intersectWithBox(BoundingBox box) {
		double distance;
		double radiusSquare = radius * radius;

		Point3d lower = new Point3d();
		box.getLower(lower);

		Point3d upper = new Point3d();
		box.getUpper(upper);

		// Each axis adds the squared distance from the center to the nearest face on that axis.
		// Axes where the center lies between lower and upper add 0.
		distance = 0.0;

		if (this.center.x < lower.x) {
			distance += (this.center.x - lower.x) * (this.center.x - lower.x);
		} else if (this.center.x > upper.x) {
			distance += (this.center.x - upper.x) * (this.center.x - upper.x);
		}

		if (this.center.y < lower.y) {
			distance += (this.center.y - lower.y) * (this.center.y - lower.y);
		} else if (this.center.y > upper.y) {
			distance += (this.center.y - upper.y) * (this.center.y - upper.y);
		}

		if (this.center.z < lower.z) {
			distance += (this.center.z - lower.z) * (this.center.z - lower.z);
		} else if (this.center.z > upper.z) {
			distance += (this.center.z - upper.z) * (this.center.z - upper.z);
		}
		if (distance <= radiusSquare)
			return true;
		return false;
	}

	/*
	 * method to check if a sphere intersects another sphere
	 *  
	 */
	private boolean intersectWithSphere(BoundingSphere sphere) {

		Point3d otherCenter = new Point3d();

		double distance;

		// The spheres meet when their centres are no further apart than the sum of the radii.
		double radiusSum = radius + sphere.getRadius();

		sphere.getCenter(otherCenter);

		distance = otherCenter.x - center.x;
		distance *= distance;
		distance += (otherCenter.y - center.y) * (otherCenter.y - center.y);
		distance += (otherCenter.z - center.z) * (otherCenter.z - center.z);
		if (distance <= radiusSum * radiusSum)
			return true;
		return false;
	}

	private boolean intersectWithPolytope(BoundingPolytope polytope) {
		throw new NotImplementedException();
	}

}
