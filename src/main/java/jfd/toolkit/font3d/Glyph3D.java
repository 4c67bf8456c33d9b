/*
 * Declares an empty public class with no fields or methods.
 */
package jfd.toolkit.font3d;

public class Glyph3D {

}
