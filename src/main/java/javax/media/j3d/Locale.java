/*
 * Places branch graphs at a HiResCoord position within a VirtualUniverse, and each constructor
 * registers the locale with the universe. addBranchGraph stores the branch, attaches it, then
 * walks it to mark groups live and schedule behaviors. removeBranchGraph works in the opposite
 * order, walking the tree before detaching.
 */
package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

public class Locale {

	private HiResCoord hiResCoord;
	private VirtualUniverse virtualUniverse;
	private Vector graph;

	public Locale(VirtualUniverse u) {
		virtualUniverse = u;
		// Registration happens before hiResCoord and graph are assigned, so the universe receives
		// this object while both are still null.
		virtualUniverse.addLocale(this);
		hiResCoord = new HiResCoord();
		graph = new Vector(4);
	}

	public Locale(VirtualUniverse u, int x[], int y[], int z[]) {
		virtualUniverse = u;
		virtualUniverse.addLocale(this);
		hiResCoord = new HiResCoord(x, y, z);
		graph = new Vector(4);
	}

	public Locale(VirtualUniverse u, HiResCoord coord) {
		virtualUniverse = u;
		virtualUniverse.addLocale(this);
		hiResCoord = new HiResCoord(coord);
		graph = new Vector(4);
	}

	public VirtualUniverse getVirtualUniverse() {
		return virtualUniverse;
	}

	public void setHiRes(int x[], int y[], int z[]) {
		hiResCoord = new HiResCoord(x, y, z);
	}

	public void setHiRes(HiResCoord coord) {
		// A new HiResCoord is built from the argument instead of keeping the caller's object.
		hiResCoord = new HiResCoord(coord);
	}

	public void getHiRes(HiResCoord coord) {
		// Writes into the caller's HiResCoord instead of handing out the stored one.
		coord.setHiResCoord(hiResCoord);
	}

	public void addBranchGraph(BranchGroup branch) {
		graph.addElement(branch);
		branch.attachLocale(this);
		walkTheTree(branch);
	}

	public void removeBranchGraph(BranchGroup branch) {
		graph.removeElement(branch);
		walkTheRemovedTree(branch);
		branch.detachLocale();
	}

	public Enumeration getAllBranchGraphs() {
		return graph.elements();
	}

	private void walkTheTree(Node node) {
		node.isLive = true;
		if (node instanceof Group) {
			// Only Group and Behavior children are visited, and a Behavior child is scheduled
			// without itself being marked live.
			Enumeration list = ((Group) node).nodeList.elements();
			while (list.hasMoreElements()) {
				Object o = list.nextElement();
				if (o instanceof Group)
					walkTheTree((Group) o);
				else if (o instanceof Behavior) {
					VirtualUniverse.addBehavior((Behavior) o);
				}
			}
		} else if (node instanceof Behavior) {
			VirtualUniverse.addBehavior((Behavior) node);
		}
	}

	private void walkTheRemovedTree(Node node) {
		// Clears both flags, so the capability checks in the node components allow access again,
		// and takes the behaviors off the schedule.
		node.isLive = false;
		node.isCompiled = false;
		if (node instanceof Group) {
			Enumeration list = ((Group) node).nodeList.elements();
			while (list.hasMoreElements()) {
				Object o = list.nextElement();
				// Unlike walkTheTree, Behavior children go through the recursive call, so their
				// flags are cleared and they are also taken off the schedule.
				if (o instanceof Group)
					walkTheRemovedTree((Group) o);
				else if (o instanceof Behavior)
					walkTheRemovedTree((Behavior) o);
			}
		} else if (node instanceof Behavior) {
			VirtualUniverse.removeBehavior((Behavior) node);
		}
	}

	protected Enumeration getBranchGroups() {
		return graph.elements();
	}
}
