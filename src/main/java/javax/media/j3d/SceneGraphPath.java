/*
 * Records a path from a Locale to a Node; nodes lists the object first, then each parent up to and
 * including the nearest BranchGroup. setLocale and setObject rebuild that list only when the other
 * field is already set, so the two-argument constructor assigns object before calling setLocale.
 */
package javax.media.j3d;

public class SceneGraphPath {
	protected Node object;
	protected Locale root;
	protected Node[] nodes;

	public SceneGraphPath() {
	}

	public SceneGraphPath(Locale root, Node object) {
		this.object = object;
		setLocale(root);
	}

	public SceneGraphPath(Locale root, Node[] nodes, Node object) {
		this.root = root;
		this.nodes = nodes;
		this.object = object;
	}

	public final void set(SceneGraphPath sgp) {
	}

	public final void setLocale(Locale root) {
		this.root = root;

		// An object under a TransformGroup under a BranchGroup counts 3 and gives [object,
		// TransformGroup, BranchGroup]; a BranchGroup object gives one entry.
		int countNodes = 1;
		if (this.object != null) {
			Node node = this.object;

			// count the nodes up to the enclosing BranchGroup
			while (!(node instanceof BranchGroup) & node != null) {
				countNodes++;
				node = node.parent;
			}

			this.nodes = new Node[countNodes];
			Node currentNode = this.object;

			for (int i = 0; i < countNodes; i++) {
				this.nodes[i] = currentNode;
				currentNode = currentNode.parent;
			}
		}
	}

	public final void setObject(Node object) {
		this.object = object;

		int countNodes = 1;
		if (this.root != null) {
			Node node = object;

			// count the nodes up to the enclosing BranchGroup
			while (!(node instanceof BranchGroup) & node != null) {
				countNodes++;
				node = node.parent;
			}

			this.nodes = new Node[countNodes];
			Node currentNode = object;

			for (int i = 0; i < countNodes; i++) {
				this.nodes[i] = currentNode;
				currentNode = currentNode.parent;
			}
		}
	}

	public final void setNodes(Node[] nodes) {
		this.nodes = nodes;
	}

	public final void setNode(int index, Node node) {
	}

	public final Locale getLocale() {
		return this.root;
	}

	public final Node getObject() {
		return this.object;
	}

	/**
	 * Needs nodes set by a constructor, setLocale, setObject or setNodes; otherwise it throws
	 * NullPointerException.
	 */
	public final int nodeCount() {
		return this.nodes.length;
	}

	public final Node getNode(int index) {
		return this.nodes[index];
	}

	public boolean equals(SceneGraphPath obj) {
		System.out.println("No method yet!");
		return false;
	}

	public int hashCode() {
		System.out.println("No method yet!");
		return 0;
	}

	public String toString() {
		// The object is printed first and, when nodes was built here, again as nodes[0].
		String str = this.object.toString();
		str += "\n";

		int i = 0;
		while (i < this.nodes.length) {
			str += (this.nodes[i].toString() + "\n");
			i++;
		}
		return str;
	}
}
