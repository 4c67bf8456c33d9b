package jfd.toolkit.triangulator;

/**
 * Floating point helpers of the trapezoidation.
 */
class Tmath {
  /**
   * Values closer than this count as equal: 1.0 and 1.00000005 are equal.
   */
  static final double C_EPS = 1.0e-7;

  static boolean FP_EQUAL(double s, double t) {
    return Math.abs(s - t) <= C_EPS;
  }

  /**
   * Twice the signed area of triangle a, b, c: positive when c is left of the line a->b.
   */
  static double CROSS(Vertex a, Vertex b, Vertex c) {
    return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
  }
}
