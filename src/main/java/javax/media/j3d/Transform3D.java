package javax.media.j3d;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * A 4x4 double-precision transform, identity by default. Products take the argument on the
 * right, so mul(t) applies t before this transform.
 */
public class Transform3D {
	/**
	 * Never handed out: get copies into the caller's matrix, and set copies in.
	 */
	private final Matrix4d matrix = new Matrix4d();

	public Transform3D() {
		matrix.setIdentity();
	}

	public Transform3D(Transform3D t1) {
		// Copies t1's values, so later changes to t1 do not reach this transform.
		matrix.set(t1.matrix);
	}

	public final void get(Matrix4d m) {
		m.set(matrix);
	}

	public final void set(Matrix4d m) {
		matrix.set(m);
	}

	public final void set(Transform3D t1) {
		matrix.set(t1.matrix);
	}

	/**
	 * Sets a pure rotation.
	 */
	public final void set(AxisAngle4d a1) {
		matrix.set(a1);
	}

	/**
	 * Sets a pure translation.
	 */
	public final void set(Vector3d trans) {
		matrix.setIdentity();
		matrix.setTranslation(trans);
	}

	/**
	 * Replaces the translation and keeps the upper 3x3 part.
	 */
	public final void setTranslation(Vector3d trans) {
		matrix.setTranslation(trans);
	}

	public final void setTranslation(Vector3f trans) {
		matrix.setTranslation(new Vector3d(trans));
	}

	/**
	 * Replaces the upper 3x3 part with a uniform scale and keeps the translation.
	 */
	public final void setScale(double scale) {
		// The translation is read first because set(scale, trans) rebuilds the whole matrix; e.g.
		// translation (1,2,3) with scale 2 gives diagonal 2,2,2,1 and keeps (1,2,3).
		Vector3d trans = new Vector3d(matrix.m03, matrix.m13, matrix.m23);
		matrix.set(scale, trans);
	}

	/**
	 * Sets a pure rotation about the x axis.
	 */
	public final void rotX(double angle) {
		matrix.rotX(angle);
	}

	/**
	 * Sets a pure rotation about the y axis, dropping any translation.
	 */
	public final void rotY(double angle) {
		matrix.rotY(angle);
	}

	/**
	 * this = this * t1
	 */
	public final void mul(Transform3D t1) {
		matrix.mul(t1.matrix);
	}

	/**
	 * this = t1 * t2; either may be this.
	 */
	public final void mul(Transform3D t1, Transform3D t2) {
		matrix.mul(t1.matrix, t2.matrix);
	}

	/**
	 * this = this * inverse(t1)
	 */
	public final void mulInverse(Transform3D t1) {
		// Inverted on a copy, so t1 is left unchanged.
		Matrix4d inverse = new Matrix4d(t1.matrix);
		inverse.invert();
		matrix.mul(inverse);
	}

	public final void invert(Transform3D t1) {
		// this = inverse(t1); t1 is not changed.
		matrix.invert(t1.matrix);
	}

	/**
	 * Transforms the point in place, translation included.
	 */
	public final void transform(Point3d point) {
		matrix.transform(point);
	}

	public final void transform(Point3f point) {
		matrix.transform(point);
	}

	/**
	 * Transforms the vector in place, without the translation.
	 */
	public final void transform(Vector3d normal) {
		matrix.transform(normal);
	}

	public final void transform(Vector3f normal) {
		matrix.transform(normal);
	}
}
