/*
 * Group subclass whose compile, cloneNode and duplicateNode all throw NotImplementedException; it
 * adds no state of its own.
 */
package javax.media.j3d;

public class SharedGroup extends Group {
    public final void compile() {
	throw new NotImplementedException();
    }
    
    public Node cloneNode(boolean forceDuplicate) {
	throw new NotImplementedException();
    }
    
    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
	throw new NotImplementedException();
    }
}
