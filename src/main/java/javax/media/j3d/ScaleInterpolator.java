/*
 * Declares an interpolator API with an axis of scale, minimum and maximum scale and a target
 * TransformGroup driven by an Alpha, but both constructors and every method throw
 * NotImplementedException. Since construction itself throws, no instance can be made, so none of
 * the other methods can be reached on one.
 */
package javax.media.j3d;

import java.util.Enumeration;

public class ScaleInterpolator extends Interpolator {
	public ScaleInterpolator(Alpha alpha, TransformGroup target) {
		throw new NotImplementedException();
	}

	public ScaleInterpolator(Alpha alpha, TransformGroup target, Transform3D axisOfScale, float minimumScale, float maximumScale) {
		throw new NotImplementedException();
	}

	public void setMinimumScale(float minimumScale) {
		throw new NotImplementedException();
	}

	public float getMinimumScale() {
		throw new NotImplementedException();
	}

	public void setMaximumScale(float maximumScale) {
		throw new NotImplementedException();
	}

	public float getMaximumScale() {
		throw new NotImplementedException();
	}

	public void setAxisOfScale(Transform3D axisOfScale) {
		throw new NotImplementedException();
	}

	public Transform3D getAxisOfScale() {
		throw new NotImplementedException();
	}

	public void setTarget(TransformGroup target) {
		throw new NotImplementedException();
	}

	public TransformGroup getTarget() {
		throw new NotImplementedException();
	}

	/**
	 * Throws like the rest; the class keeps no axis, scale range or target fields.
	 */
	public void processStimulus(Enumeration criteria) {
		throw new NotImplementedException();
	}

	public Node cloneNode(boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void updateNodeReferences(NodeReferenceTable referenceTable) {
		throw new NotImplementedException();
	}
}
