package javax.media.j3d;

/**
 * This class keeps track of nodes and node components that have
 * been duplicated in a cloneTree.
 */

public class NodeReferenceTable {

    /**
     * Get a newly-created Node that is an exact copy of the specified Node.
     * Not implemented.
     *
     * @param source Node to return a new reference to.
     */
    public final Node getNewNodeReference(Node source) {
        // Always throws, so any clone path that resolves references through this table fails.
        throw new NotImplementedException();
    }

    /**
     * Get a newly-created NodeComponent that is an exact copy of the
     * specified NodeComponent. Not implemented.
     *
     * @param source NodeComponent to return a new reference to.
     */
    public final SceneGraphObject getNewObjectReference(SceneGraphObject source) {
        // Always throws, like getNewNodeReference.
        throw new NotImplementedException();
    }

}
