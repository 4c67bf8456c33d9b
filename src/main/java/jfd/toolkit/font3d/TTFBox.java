/*
 * Holds a glyph bounding box as four signed 16-bit minimum and maximum coordinates.
 */
package jfd.toolkit.font3d;

class TTFBox {

  short xMin;
  short yMin;
  short xMax;
  short yMax;

}
