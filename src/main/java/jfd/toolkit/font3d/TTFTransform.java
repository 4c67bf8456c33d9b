/*
 * Plain holder of four int fields and two long fields, with no methods.
 */
package jfd.toolkit.font3d;

class TTFTransform {
    int xx;
    int xy;
    int yx;
    int yy;
    long ox;
    long oy;
}
