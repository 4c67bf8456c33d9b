package javax.media.j3d;

/**
 * NodeComponent describes a Java 3D model that can be attached to scene 
 * graph nodes.  This abstract Java 3D scene graph object has two
 * concrete subclasses: Appearance and Geometry.
 * Appearance can be attached to Leaf Shape3D nodes to describe the
 * visual appearance of geometry.  Geometry can be attached to
 * Leaf GeometryObject nodes to determine which objects to render.
 */

public abstract class NodeComponent extends SceneGraphObject {

    /** 
     * Specifies that this NodeComponent object should not be duplicated
     * by reference in the <code>cloneNodeComponent</code> method.  This default 
     * flag is set to false. 
     * @see NodeComponent#cloneNodeComponent
     */
    private boolean duplicateOnClone = false;

    /** 
     * Returns a copy of this NodeComponent object. Not supported here;
     * always returns null.
     *
     * @return null
     * @see Node#cloneTree
     */
    public NodeComponent cloneNodeComponent() {
        // not supported
        return null;
    }

    /** 
     * Copies all NodeComponent information from original NodeComponent object into
     * the current node.  Not supported here; does nothing.
     * @param originalNodeComponent the original NodeComponent object to be copied.
     * @see Node#cloneTree
     */
    public void duplicateNodeComponent(NodeComponent originalNodeComponent) {
        // not supported
    }

    /** 
     * Sets a flag in this NodeComponent object that can be queried (by calling 
     * <code>getDuplicateOnCloneTree</code>) when a <code>cloneTree</code> has
     * been called on the parent <code>Node</code> of this object.
     *
     * @param duplicate when true indicates that the 
     *  <code>duplicateNode</code> method should be called for this object.  
     *  If false, a reference to this object will be set in the new cloned
     *  Node.
     * @see Node#cloneTree
     */
    public final void setDuplicateOnCloneTree(boolean duplicate) {
        // Stored only; nothing in NodeComponent itself reads it during cloning.
        duplicateOnClone = duplicate;
    }
   

    /** 
     * Gets the value of the flag that indicates whether the
     * <code>duplicateNode</code> method should be called for 
     * this object.
     * @return true if the <code>duplicateNode</code> method should 
     * be called for this object, false otherwise.
     * @see Node#cloneTree
     */
    public final boolean getDupliateOnCloneTree() {
        // Returns the flag set by setDuplicateOnCloneTree; false by default.
        return duplicateOnClone;
    }
}
