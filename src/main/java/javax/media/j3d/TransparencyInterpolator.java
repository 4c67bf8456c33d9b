/*
 * Every constructor and method here throws NotImplementedException, so constructing a
 * TransparencyInterpolator fails at once. The signatures still define its surface as an
 * Interpolator subclass: an Alpha and TransparencyAttributes pair with optional float minimum and
 * maximum bounds, accessors for those bounds and the target, stimulus processing, and the node
 * clone, duplicate and reference-update hooks.
 */
package javax.media.j3d;

import java.util.Enumeration;

public class TransparencyInterpolator extends Interpolator {
	public TransparencyInterpolator(Alpha a, TransparencyAttributes ta) {
		throw new NotImplementedException();
	}

	public TransparencyInterpolator(Alpha a, TransparencyAttributes ta, float min, float max) {
		throw new NotImplementedException();
	}

	public void setMinimumTransparency(float min) {
		throw new NotImplementedException();
	}

	public float getMinimumTransparency() {
		throw new NotImplementedException();
	}

	public void setMaximumTransparency(float max) {
		throw new NotImplementedException();
	}

	public float getMaximumTransparency() {
		throw new NotImplementedException();
	}

	public void setTarget(TransparencyAttributes target) {
		throw new NotImplementedException();
	}

	public TransparencyAttributes getTarget() {
		throw new NotImplementedException();
	}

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
