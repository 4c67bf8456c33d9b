package jfd.toolkit.triangulator;

/**
 * A point of the trapezoidation; points are ordered by y first, then by x.
 */
class Vertex {
  double x, y;

  Vertex() {
  }

  Vertex(Vertex v) {
    x = v.x;
    y = v.y;
  }

  boolean _equal_to(Vertex v) {
    return Tmath.FP_EQUAL(y, v.y) && Tmath.FP_EQUAL(x, v.x);
  }

  boolean _greater_than(Vertex v) {
    if (y > v.y + Tmath.C_EPS) {
      return true;
    }
    if (y < v.y - Tmath.C_EPS) {
      return false;
    }
    // Within C_EPS in y, x decides exactly, with no tolerance; equal points are not greater.
    return x > v.x;
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
