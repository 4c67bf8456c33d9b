package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.Point3d;

/** 
 * This is the abstract class for all Node subclasses. 
 * All Group and Leaf nodes extend this class. 
 */

public abstract class Node extends SceneGraphObject {

    /**
     * Bounds are computed from geometry on each getBounds call until this is set false, after
     * which the stored bound is returned as set.
     */
    boolean autoCompute = true;

    public final static int ALLOW_PICKABLE_READ = 5;

    public final static int ALLOW_PICKABLE_WRITE = 6;

    public final static int ALLOW_BOUNDS_READ = 3;

    public final static int ALLOW_BOUNDS_WRITE = 4;

    public final static int ALLOW_AUTO_COMPUTE_BOUNDS_READ = 9;

    public final static int ALLOW_AUTO_COMPUTE_BOUNDS_WRITE = 10;

    public final static int ALLOW_LOCAL_TO_VWORLD_READ = 11;

    public final static int ENABLE_PICK_REPORTING = 1;

    /**
     * Scratch box rebuilt on every auto-computed bounds request; each call replaces it with a
     * fresh BoundingBox.
     */
    private BoundingBox box;
    /**
     * Accumulated product of TransformGroup transforms on the path from the starting group down to
     * the current child.
     */
    private Transform3D      currentTransform;
    /**
     * Stack of the transforms multiplied into currentTransform, so each can be undone in reverse
     * order.
     */
    private Vector transforms = new Vector(5);



    private Bounds bound;

    private boolean isPickable;

    private boolean isCollidable;

    protected Node parent;

    /**
     * Node Constructor
     */
    public Node() {
    }

    /** 
     * Returns this node's parent.
     * If there is no parent node, null is returned.
     * @exception RestrictedAccessException if this node is live or compiled.
     */
    public final Node getParent() {
        // The non-short-circuit | evaluates both checks; the result is the same as ||.
        if (isLive() | isCompiled())
            throw new RestrictedAccessException();
        return parent;
    }

    /**
     * Sets this node's bounds to the specified bounds
     */
    public final void setBounds(Bounds bound) {
        // Writing is allowed when the capability is set or the node is neither live nor compiled;
        // otherwise the call throws.
        if ((getCapability(ALLOW_BOUNDS_WRITE) | 
                    ((isCompiled() | isLive()) == false)) == false)
            throw new CapabilityNotSetException();
    
        this.bound = bound;
    }

    /**
     * Returns this node's current bounds 
     */
    public final Bounds getBounds() {
        if ((getCapability(ALLOW_BOUNDS_READ) | 
                    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();
        if(autoCompute){
            // A new box on each call means callers never see bounds left over from an earlier
            // computation.
            box = new BoundingBox();
            computeBounds();
            return box;
        }else{
            return bound;
        }
    }

    /**
     * Same as getBounds but skips the capability check, for callers inside the package.
     */
    protected final Bounds getBoundsUnchecked() {
        
        if(autoCompute){
            box = new BoundingBox();
            computeBounds();
            return box;
        }else{
            return bound;
        }
    }

    public boolean getCollidable() {
        return isCollidable;
    }

    public void setCollidable(boolean flag) {
        isCollidable = flag;
    }

    /** 
     * Returns the automatic computation mode for this node's bounds.
     */
    public final boolean getBoundsAutoCompute() {
        if ((getCapability(ALLOW_AUTO_COMPUTE_BOUNDS_READ) | 
                    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();
    
        return autoCompute;        
    }

    /** 
     * Enables or disables this node's automatic bounds computation.
     */
    public final void setBoundsAutoCompute(boolean autoCompute) {
        if ((getCapability(ALLOW_AUTO_COMPUTE_BOUNDS_WRITE) | 
                    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();
    
        this.autoCompute = autoCompute;  
    }

    /**
     * Get the local to virtual world coordinate transform for this node
     * appended to the Transform3D object provided.  This method does
     * not take into account any SharedGroup which may exist as an ancestor 
     * of this group.  If they exist, then this transform will be calculated
     * from the virtual universe root node.
     *
     * @param t the Transform3D object to append matrices that the
     *  specified node will be transformed with. 
     */
    public final void getLocalToVworld(SceneGraphPath sgp, Transform3D t) {
        // Not supported
       throw new NotImplementedException();
    }

    /**
     * Get the local to virtual world coordinate transform for this node
     * appended to the Transform3D object provided.  This method does
     * not take into account any SharedGroup which may exist as an ancestor 
     * of this group.  If they exist, then this transform will be calculated
     * from the virtual universe root node.
     *
     * @param t the Transform3D object to append matrices that the
     *  specified node will be transformed with. 
     */
    public final void getLocalToVworld(Transform3D t) {
        // Not supported
        throw new NotImplementedException();
    }



    /**
     * Returns a copy of this node, created by cloneNode.
     * Children are not duplicated.
     */
    public Node cloneTree() {
        // Both flags false: node components are shared by reference and pickables are not
        // duplicated.
        return cloneTree(false, false);
    }

    public Node cloneTree(boolean forceDuplicate) {
        return cloneTree(forceDuplicate, false);
    }

    public Node cloneTree(boolean forceDuplicate, boolean duplicatePickable) {
        // Only this node is copied; children are not visited, so forceDuplicate affects only this
        // node's own fields.
        Node target = cloneNode(forceDuplicate);
        // don't worry about pickables
        return target;
    }

    public Node cloneNode(boolean forceDuplicate) {
        Object target = null;
        Class cl = this.getClass();
        try {
            // Needs a public no-argument constructor; if it fails the error is printed and target
            // stays null, so the cast call below throws NullPointerException.
            target = cl.newInstance();
        }catch(Exception e){
            System.out.println("Node:cloneNode - Error : "+e);
        }
        ((Node)target).duplicateNode(this, forceDuplicate);
        return (Node)target;

    }

    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
        if (forceDuplicate) {
            // getBounds runs capability checks, so duplicating a live or compiled original without
            // bounds read or write capability throws.
            this.setBounds(originalNode.getBounds());
            this.parent = originalNode.parent;

            // Copies 64 capability bits element by element so the clone gets its own array, not a
            // shared one.
            int size = 64;
            for (int i=0; i < size ; i++) {
                this.capabilities[i] = originalNode.capabilities[i]; 
            }
            
            this.setUserData(originalNode.getUserData());      
        }
        else {
            this.setBounds(originalNode.getBounds());
            this.parent = originalNode.parent;
            // Shares the capability array: later capability changes on either node show up on
            // both.
            this.capabilities = originalNode.capabilities;
            this.setUserData(originalNode.getUserData());        
        }
    }

    /**
     * Gets the pickable flag of this node. This flag determines 
     * if intersections can be computed with this node during picking.
     */
    public boolean getPickable() {
        return isPickable;
    }

    /**
     * Sets the pickable flag of this node: this determines
     * if intersections can be computed with this node during
     * picking.
     * @param flag to indicate whether intersections with this node
     *  are to be computed
     */
    public void setPickable(boolean flag) {

        isPickable = flag;
    }   

    /**
     * This method is called from the parent group's addChild method
     * in order to update this Node's parent.
     */
    protected final void addNodeToGroup(Group g) 
        throws MultipleParentException {
        // A node can be attached once; a second addChild without removal throws
        // MultipleParentException.
        if (parent == null) {
            parent = g;
        }
        else {
            throw new MultipleParentException();
        }
    }

    private void pushTransform(Transform3D t) {
        // Post-multiplies, so a child transform applies inside its ancestors' transforms.
        currentTransform.mul(t);
        transforms.addElement(t);
    }

    private void popTransform() {
        Transform3D t = 
            (Transform3D)transforms.lastElement();
        // Undoes the last push by multiplying by its inverse; a singular transform cannot be
        // undone exactly.
        currentTransform.mulInverse(t);
        transforms.removeElementAt(transforms.size()-1);
    }

    private void computeBounds() {
        // Starts each traversal from identity so transforms from an earlier call do not
        // accumulate.
        currentTransform = new Transform3D();
        if(this instanceof Group){
            this.computeBounds((Group)this);
        }else{
            this.computeLeafBounds(this);
        }
    }

    // Adds the transformed triangle vertices of a readable Shape3D to the box
    private void computeLeafBounds(Node node){
        if(node instanceof Shape3D){
            // Only shapes that allow their geometry and its coordinates to be read contribute;
            // other shapes leave the box unchanged.
            if(node.getCapability(Shape3D.ALLOW_GEOMETRY_READ)){
                Geometry geometry = ((Shape3D)node).getGeometry();
                if((geometry instanceof TriangleArray) && (geometry.getCapability(GeometryArray.ALLOW_COORDINATE_READ))){
                    int vcount = ((TriangleArray)geometry).getVertexCount();
                    float[] coords = new float[vcount * 3];
                    ((TriangleArray)geometry).getCoordinates(0, coords);
                    Point3d point = new Point3d();
                    int j = 0;
                    // Visits vcount/3 triangles of 9 floats each; with vcount 7 only 2 triangles
                    // (6 vertices) are read and the trailing vertex is skipped.
                    for(int i=0; i<(vcount/3); i++){
                        j = i * 9;
                        point.x = coords[j++];
                        point.y = coords[j++];
                        point.z = coords[j++];
                        currentTransform.transform(point);
                        box.combine(point);
                        point.x = coords[j++];
                        point.y = coords[j++];
                        point.z = coords[j++];
                        currentTransform.transform(point);
                        box.combine(point);
                        point.x = coords[j++];
                        point.y = coords[j++];
                        point.z = coords[j++];
                        currentTransform.transform(point);
                        box.combine(point);
                    }
                }
            }
        }
    }

    private void computeBounds(Group node) {
        // Recurses depth-first; push and pop around each TransformGroup keep currentTransform
        // matching the current depth.
        Enumeration children = node.nodeList.elements();
        while(children.hasMoreElements()){
            Node child = (Node) children.nextElement();
            if(child instanceof Group){
                boolean isTransform = child instanceof TransformGroup;
                if(isTransform){
                    pushTransform(((TransformGroup)child).transform);
                }
                this.computeBounds((Group)child);
                if(isTransform){
                    popTransform();
                }
            }else{
                this.computeLeafBounds(child);
            }
        }   
    }
}
