/*
 * Group that records which of its children is selected, either as an index or as a negative
 * sentinel, plus a BitSet mask. Each accessor needs the switch read or write capability once the
 * node is live or compiled, and currentChild looks up the index in the Group's nodeList.
 */
package javax.media.j3d;

import java.util.BitSet;

public class Switch extends Group {
    public static final int ALLOW_SWITCH_READ = 17;
    public static final int ALLOW_SWITCH_WRITE = 18;
    
    /**
     * The sentinels are negative, so they never collide with a real child index, which starts at
     * 0.
     */
    public static final int CHILD_NONE = -1;
    public static final int CHILD_ALL = -2;
    public static final int CHILD_MASK = -3;
    protected int whichChild;
    private BitSet childMask;

    public Switch() {
	this(CHILD_NONE, new BitSet());
    }
    public Switch(int whichChild) {
	this(whichChild, new BitSet());
    }

    public Switch(int whichChild, BitSet childMask) {
	this.whichChild = whichChild;
	// The BitSet is kept by reference, so later changes the caller makes to it show through;
	// getChildMask likewise returns this same object.
	this.childMask = childMask;
    }

    // deal with Switch
 
    public final void setWhichChild(int whichChild) {
	// The non-short-circuit operators mean getCapability runs on every call, even when the node is
	// not yet live.
	if ( getCapability(ALLOW_SWITCH_WRITE) | (!isLive()&!isCompiled()) ) {
	    this.whichChild = whichChild;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
	
    public final int getWhichChild() {
	if ( getCapability(ALLOW_SWITCH_READ) | (!isLive()&!isCompiled()) ) {
	    return whichChild;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    
    public final void setChildMask(BitSet childMask) {
	if ( getCapability(ALLOW_SWITCH_WRITE) | (!isLive()&!isCompiled()) ) {
	    this.childMask = childMask;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    
    public final BitSet getChildMask() {
	if ( getCapability(ALLOW_SWITCH_READ) | (!isLive()&!isCompiled()) ) {
	    return childMask;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    
    public final Node currentChild() {
	if ( getCapability(ALLOW_SWITCH_READ) | (!isLive()&!isCompiled()) ) {
	    // Any negative value, CHILD_ALL and CHILD_MASK included, or any index past the end gives
	    // null. With three children, 1 returns the second child and 3 returns null.
	    if (whichChild >= 0 && whichChild < nodeList.size()) {
		return (Node)nodeList.elementAt(whichChild);
	    }
	    else {
	    return null;
	}
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }

    public Node cloneNode(boolean forceDuplicate) {
	throw new NotImplementedException();
    }

    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
	throw new NotImplementedException();
    }
}
