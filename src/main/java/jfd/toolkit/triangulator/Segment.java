package jfd.toolkit.triangulator;

/**
 * Directed edge from v0 to v1; prev and next are ids that link the segments of one closed contour.
 */
class Segment {

  Vertex v0, v1;
  boolean is_inserted; /* inserted in trapezoidation yet ? */
  int root0, root1; /* root nodes in Q */

  int next; /* Next segment id in the polygon chain */
  int prev; /* Previous segment id */

  Segment() {
    v0 = new Vertex();
    v1 = new Vertex();
  }

  /**
   * is_inserted is not copied, so a copy starts as not inserted.
   */
  Segment(Segment s) {
    v0 = new Vertex(s.v0);
    v1 = new Vertex(s.v1);
    root0 = s.root0;
    root1 = s.root1;
    next = s.next;
    prev = s.prev;
  }

  public String toString() {
    return " [" + v0 + ":" + v1 + "] " + is_inserted + ", root: {" + root0 + "," + root1 + "}, "
            + prev + ", " + next;
  }
}
