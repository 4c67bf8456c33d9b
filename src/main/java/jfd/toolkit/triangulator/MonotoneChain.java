package jfd.toolkit.triangulator;

/**
 * Entry of the monotone polygons' chain table.
 */
class MonotoneChain {
}
