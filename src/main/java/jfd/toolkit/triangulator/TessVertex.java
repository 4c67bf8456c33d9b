package jfd.toolkit.triangulator;

/**
 * Vertex of a contour's circular ring: vertices.previous is the contour's last vertex.
 */
class TessVertex {
  double x, y;
  TessVertex next;
  TessVertex previous;

  /**
   * next and previous stay null until the contour links and closes its ring.
   */
  TessVertex(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
