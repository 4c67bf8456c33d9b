package jfd.toolkit.triangulator;

/**
 * A trapezoid between the segments lseg and rseg.
 */
class Trapezoid {
  int lseg, rseg;
  int state;
}
