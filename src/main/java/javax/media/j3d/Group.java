/*
 * A scene-graph node that holds an ordered, Vector-backed list of child nodes and an optional
 * collision bounds. Each accessor first checks a capability bit, which is demanded only once the
 * group is live or compiled. The child-adding methods let the child link itself to this group
 * before the child is stored. cloneNode builds a fresh instance of the runtime class, and
 * duplicateNode fills it with deep clones of the original's children.
 */
package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

public class Group extends Node
{
    public static final int ALLOW_CHILDREN_READ = 12;

    public static final int ALLOW_CHILDREN_WRITE = 13;

    public static final int ALLOW_CHILDREN_EXTEND = 14;

    public static final int ALLOW_COLLISION_BOUNDS_READ = 15;

    public static final int ALLOW_COLLISION_BOUNDS_WRITE = 16;

    /**
     * Child order is list order; the indices passed to the child methods are positions in this
     * Vector.
     */
    protected Vector nodeList = new Vector(10);

    private Bounds bounds;

    public final void setChild(Node child, int index)
	    throws CapabilityNotSetException, MultipleParentException
    {
	// Throws only when the capability is missing and the node is live or compiled; a new group
	// that is neither can be edited with no capability set. Because addNodeToGroup runs before the
	// store, a MultipleParentException leaves the list unchanged.
	if (!(getCapability(ALLOW_CHILDREN_WRITE) | (!isCompiled() & !isLive())))
	    throw new CapabilityNotSetException();
	try {
	    child.addNodeToGroup(this);
	} catch (MultipleParentException e) {
	    throw e;
	}
        nodeList.setElementAt(child, index);
    }

    public final void insertChild(Node child, int index)
	    throws CapabilityNotSetException, MultipleParentException
    {
	if (!(getCapability(ALLOW_CHILDREN_WRITE) | (!(isLive() | isCompiled()))))
	    throw new CapabilityNotSetException();
	try {
	    child.addNodeToGroup(this);
	} catch (MultipleParentException e) {
	    throw e;
	}
        nodeList.insertElementAt(child, index);
    }

    public final void removeChild(int index) throws CapabilityNotSetException
    {
	if (!(getCapability(ALLOW_CHILDREN_WRITE) | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	// TODO: Check if the child's link can be separated
        nodeList.removeElementAt(index);
    }

    public final Node getChild(int index)
    {
	if (!(getCapability(ALLOW_CHILDREN_READ) | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	return (Node) nodeList.elementAt(index);
    }

    /**
     * Appending is guarded by ALLOW_CHILDREN_EXTEND, while replacing, inserting and removing are
     * guarded by ALLOW_CHILDREN_WRITE.
     */
    public final void addChild(Node child)
    {
	if (!(getCapability(ALLOW_CHILDREN_EXTEND) | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	try {
	    child.addNodeToGroup(this);
	} catch (MultipleParentException e) {
	    throw e;
	}
        nodeList.addElement(child);
    }

    public final int numChildren()
    {
	if (!(getCapability(ALLOW_CHILDREN_READ) | (!isCompiled() & !isLive())))
	    throw new CapabilityNotSetException();
	return nodeList.size();
    }

    public final Enumeration getAllChildren()
    {
	if (!(getCapability(ALLOW_CHILDREN_READ) | (!isCompiled() & !isLive())))
	    throw new CapabilityNotSetException();
	return nodeList.elements();
    }

    public final Bounds getCollisionBounds()
    {
	if (!(getCapability(ALLOW_COLLISION_BOUNDS_READ)
		| (!isCompiled() & !isLive())))
	    throw new CapabilityNotSetException();
	return bounds;
    }

    public final void setCollisionBounds(Bounds bounds)
    {
	if (!(getCapability(ALLOW_COLLISION_BOUNDS_WRITE)
		| (!isCompiled() & !isLive())))
	    throw new CapabilityNotSetException();
	this.bounds = bounds;
    }

    public Node cloneNode(boolean forceDuplicate)
    {
	Class cls;
	Object copy = null;

	// getClass gives the runtime type, so a subclass gets an instance of its own class; that type
	// needs an accessible no-argument constructor for newInstance to succeed.
	cls = getClass();
	try {
	    // If this fails, copy stays null and the cast and duplicateNode call below throw
	    // NullPointerException.
	    copy = cls.newInstance();
	} catch (Exception e) {
	    System.out.println("Group:cloneNode - Error : " + e);
	}
	((Group) (copy)).duplicateNode(this, forceDuplicate);
	return (Node) copy;
    }

    public void duplicateNode(Node originalNode, boolean forceDuplicate)
    {
	Node node;

	// Resizing the list to the original's size first lets each slot be replaced in place. Each
	// child is a cloneTree copy, so this group ends with exactly the original's child count, in
	// the same order.
	nodeList.setSize(((Group)originalNode).nodeList.size());
	for (int i = 0; i < ((Group)originalNode).nodeList.size(); i++) {
	    node = ((Node)((Group)originalNode).nodeList.elementAt(i))
		.cloneTree(forceDuplicate);
	    nodeList.setElementAt(node, i);
	}
    }
}
