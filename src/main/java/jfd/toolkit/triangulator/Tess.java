package jfd.toolkit.triangulator;

/**
 * Marks the parts of a tessellation: the contours that Triangulator links into its hierarchy.
 */
interface Tess {
}
