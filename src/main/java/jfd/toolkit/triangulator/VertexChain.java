package jfd.toolkit.triangulator;

/**
 * Per-vertex entry of the monotone polygons' vertex table.
 */
class VertexChain {
}
