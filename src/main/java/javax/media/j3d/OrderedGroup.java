package javax.media.j3d;

/**
 * OrderedGroup controls the render order for all children below it.
 * Not implemented.
 */
public class OrderedGroup extends Group {

    /** Constructs an ordered group objects
     */
    public OrderedGroup() {
        // Always throws, so no OrderedGroup can be constructed.
        throw new NotImplementedException();
    }
  
    /**
     * Creates a new instance of the node. Not implemented.
     * @param forceDuplicate when set to true, causes the
     *  duplicateNode method to recursively descend the
     *  scene graph, duplicating all NodeComponent and Node
     *  objects connected to this node.
     * @see Node#cloneTree
     * @see Node#cloneNode
     */
    public Node cloneNode(boolean forceDuplicate) {
        // Overrides Node.cloneNode, which would otherwise call the constructor reflectively and
        // throw anyway.
        throw new NotImplementedException();
    }
        
}
