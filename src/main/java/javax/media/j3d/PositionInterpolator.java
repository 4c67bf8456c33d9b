/*
 * Moves a target TransformGroup along a line as an Alpha advances. Each stimulus maps the alpha
 * value to a position between startPosition and endPosition, builds an x translation of that size,
 * re-expresses it in the axisOfTranslation frame and writes it to the target. The axis and its
 * cached inverse must stay in step, so the constructor and setAxisOfTranslation both invert it.
 */
package javax.media.j3d;

import java.util.Enumeration;

import javax.vecmath.Matrix4d;

public class PositionInterpolator extends Interpolator {
	private float alphaValue;
	private TransformGroup target;
	private Transform3D axisOfTranslation;
	private float startPosition;
	private float endPosition;

	public PositionInterpolator(Alpha alpha, TransformGroup target) {
		this(alpha, target, new Transform3D(), 0.0f, 1.0f);
	}

	public PositionInterpolator(Alpha alpha, TransformGroup target, Transform3D axisOfTranslation, float startPosition, float endPosition) {
		super(alpha);

		this.target = target;
		this.axisOfTranslation = axisOfTranslation;
		// Field initializers, axisInverse among them, run right after super(alpha), so it already
		// exists here.
		this.axisInverse.invert(axisOfTranslation);
		this.startPosition = startPosition;
		this.endPosition = endPosition;
	}

	public void setStartPosition(float startPosition) {
		this.startPosition = startPosition;
	}

	public float getStartPosition() {
		return this.startPosition;
	}

	public void setEndPosition(float endPosition) {
		this.endPosition = endPosition;
	}

	public float getEndPosition() {
		return this.endPosition;
	}

	public void setTarget(TransformGroup target) {
		this.target = target;
	}

	public TransformGroup getTarget() {
		return this.target;
	}

	public void setAxisOfTranslation(Transform3D axisOfTranslation) {
		// The caller's object is kept itself; editing it later does not refresh axisInverse.
		this.axisOfTranslation = axisOfTranslation;
		this.axisInverse.invert(axisOfTranslation);
	}

	public Transform3D getAxisOfTranslation() {
		return this.axisOfTranslation;
	}

	public void processStimulus(Enumeration criteria) {
		this.alphaValue = getAlpha().value();
		// Linear blend: start 2, end 6, alpha 0.25 gives 2 + 4 × 0.25 = 3.
		float currentPosition = startPosition + (endPosition - startPosition) * alphaValue;
		tMat.m03 = currentPosition;
		translation.set(tMat);
		// axis × T × axis⁻¹ turns the x slide into a slide in the axis frame.
		temp.mul(axisOfTranslation, translation);
		temp.mul(temp, axisInverse);
		target.setTransform(temp);
		// Re-arms the behavior for the next default wakeup.
		wakeupOn(defaultWakeupCriterion);
	}

	public Node cloneNode(boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void updateNodeReferences(NodeReferenceTable nodeTable) {
		throw new NotImplementedException();
	}

	/**
	 * Scratch objects reused every stimulus; only m03 of this identity matrix is written, so
	 * translation is a pure x translation.
	 */
	private Matrix4d tMat = new Matrix4d(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
	private Transform3D axisInverse = new Transform3D();
	private Transform3D temp = new Transform3D();
	private Transform3D translation = new Transform3D();
}
