/*
 * Interpolator declared to act on a Switch target between a first and a last child index, driven
 * by an Alpha. Both constructors and every method throw NotImplementedException, so no target or
 * index range is ever stored.
 */
package javax.media.j3d;

import java.util.Enumeration;

public class SwitchValueInterpolator extends Interpolator {

    public SwitchValueInterpolator(Alpha alpha, Switch target) {
	throw new NotImplementedException();
    }

    public SwitchValueInterpolator(Alpha alpha, Switch target, int firstChildIndex, int lastChildIndex) {
	throw new NotImplementedException();
    }

    public void setFirstChildIndex(int firstChildIndex) {
	throw new NotImplementedException();
    }
    
    public int getFirstChildIndex() {
	throw new NotImplementedException();
    }
   
    public void setLastChildIndex(int lastChildIndex) {
	throw new NotImplementedException();
    }
   
    public int getLastChildIndex() {
	throw new NotImplementedException();
    }
   
    public void setTarget(Switch target) {
	throw new NotImplementedException();
    }
    
    public Switch getTarget() {
	throw new NotImplementedException();
    }
   
    /**
     * The wakeup criteria arrive as an untyped Enumeration, which is what the java.util import is
     * for; this method throws without reading them.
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
