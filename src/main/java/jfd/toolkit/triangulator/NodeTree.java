package jfd.toolkit.triangulator;

/**
 * Node of the trapezoidation's query structure: nodetype 1 is a segment node, 2 a y node and 3 a
 * sink holding trapezoid trnum.
 */
class NodeTree {
  int nodetype;
  int segnum;
  Vertex yval;
  int trnum;
  int left, right;
}
