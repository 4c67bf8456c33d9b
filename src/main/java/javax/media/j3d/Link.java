/*
 * Leaf holding a SharedGroup reference given to its constructor, or null from the no-argument one,
 * and capability bits 0 and 1 cover reading and writing that reference.
 */
package javax.media.j3d;

public class Link extends Leaf {

	public static final int ALLOW_SHARED_GROUP_READ = 0;
	public static final int ALLOW_SHARED_GROUP_WRITE = 1;
	protected SharedGroup sharedGroup;

	public Link() {
		sharedGroup = null;
	}

	public Link(SharedGroup sharedGroup) {
		this.sharedGroup = sharedGroup;
	}

	public final void setSharedGroup(SharedGroup sharedGroup) {
		throw new NotImplementedException();
	}

	public final SharedGroup getSharedGroup() {
		throw new NotImplementedException();
	}

	public Node cloneNode(boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
		throw new NotImplementedException();
	}
}
