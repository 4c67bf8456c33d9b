/*
 * Leaf node that declares application bounds, a BoundingLeaf alternative and AuralAttributes,
 * guarded by four capability indices. The constructor and every method throw
 * NotImplementedException, so none of these values is stored and no instance can be built.
 */
package javax.media.j3d;

public class Soundscape extends Leaf {
    /**
     * There are two read/write capability pairs, one for application bounds and one for aural
     * attributes. They are numbered from 0 on their own, apart from the Sound indices.
     */
    public static final int ALLOW_APPLICATION_BOUNDS_READ = 0;
    public static final int ALLOW_APPLICATION_BOUNDS_WRITE = 1;
    public static final int ALLOW_ATTRIBUTES_READ = 2;
    public static final int ALLOW_ATTRIBUTES_WRITE = 3;

    public Soundscape() {
	throw new NotImplementedException();
    }
    
    public final void setApplicationBounds(Bounds applicationBounds) {
	throw new NotImplementedException();
    }
    
    public final Bounds getApplicationBounds() {
	throw new NotImplementedException();
    }
    
    public final void setApplicationBoundingLeaf(BoundingLeaf applicationBoundingLeaf) {
	throw new NotImplementedException();
    }
    
    public final BoundingLeaf getApplicationBoundingLeaf() {
	throw new NotImplementedException();
    }
    
    public final void setAuralAttributes(AuralAttributes attribute) {
	throw new NotImplementedException();
    }
    
    public final AuralAttributes getAuralAttributes() {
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
