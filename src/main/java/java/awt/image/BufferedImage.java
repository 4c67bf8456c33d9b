/*
 * Holds an image of fixed width, height and type code, backed by a WritableRaster over an int data
 * buffer. Only the three-int constructor builds state. It allocates one int per pixel, wraps that
 * buffer in a raster and copies the image size onto the raster. After that, getType, getWidth,
 * getHeight and getRaster read the stored fields back. getColorModel returns the cm field, which
 * that constructor leaves null. The other two constructors and the remaining methods throw
 * NotImplementedException.
 */
package java.awt.image;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class BufferedImage
    extends java.awt.Image
    implements WritableRenderedImage
{
    /**
     * Type codes 0 to 13 name pixel layouts. getType returns whatever code was passed to the
     * constructor without checking it against this range. The constructor builds the same int
     * buffer whatever the code.
     */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_INT_RGB = 1;
    public static final int TYPE_INT_ARGB = 2;
    public static final int TYPE_INT_ARGB_PRE = 3;
    public static final int TYPE_INT_BGR = 4;
    public static final int TYPE_3BYTE_BGR = 5;
    public static final int TYPE_4BYTE_ABGR = 6;
    public static final int TYPE_4BYTE_ABGR_PRE = 7;
    public static final int TYPE_USHORT_565_RGB = 8;
    public static final int TYPE_USHORT_555_RGB = 9;
    public static final int TYPE_BYTE_GRAY = 10;
    public static final int TYPE_USHORT_GRAY = 11;
    public static final int TYPE_BYTE_BINARY = 12;
    public static final int TYPE_BYTE_INDEXED = 13;
    /**
     * Codes 14 to 27 continue the numbering straight on from the image types, so no two constants
     * in this class share a value.
     */
    public static final int OPAQUE = 14;
    public static final int BITMASK = 15;
    public static final int TRANSLUCENT = 16;
    public static final int PREMULTIPLIED = 17;
    public static final int BYTE_COMPONENTS = 18;
    public static final int INT_PACKED_CM = 19;
    public static final int BINARY_CM = 20;
    public static final int INTERLEAVED_CM = 21;
    public static final int BANDED_CM = 22;
    public static final int INDEX_CM = 23;
    public static final int UNKNOWN_CM = 24;
    public static final int RGB_CS = 25;
    public static final int GRAY_CS = 26;
    public static final int UNKNOWN_CS = 27;

    /**
     * Returned as is by getColorModel; no constructor here assigns it.
     */
    private ColorModel cm;
    /**
     * The raster handed out by getRaster; the three-int constructor builds it over databuffer.
     */
    private WritableRaster raster;
    /**
     * Set by the three-int constructor to an int buffer with width * height elements in a single
     * bank.
     */
    private DataBuffer databuffer;
    private Point origin;
    private boolean isRasterPremultiplied;
    private Hashtable properties;
    /**
     * The values given to the constructor. getWidth and getHeight return these fields directly
     * rather than asking the raster for its size.
     */
    private int width;
    private int height;
    private int imageType;

    /**
     * Sizes the buffer as width * height ints, one per pixel, so a 640 by 480 image gets 307200
     * elements. The product is int arithmetic and wraps past Integer.MAX_VALUE. A negative
     * product, or a negative width or height, makes the allocation throw
     * NegativeArraySizeException. A zero dimension gives an empty buffer.
     */
    public BufferedImage(int width, int height, int imageType)
    {
	this.width = width;
	this.height = height;
	this.imageType = imageType;
	databuffer = new DataBufferInt(width * height);
	// The call gives the raster a null sample model, a null origin and no size, so the next two
	// lines copy the image size onto it through Raster's protected setters, which this class can
	// reach because both are in the same package.
	raster = new WritableRaster(null, databuffer, /*origin*/ null);
	raster.setWidth(width);     
	raster.setHeight(height);
    }

    public BufferedImage(int width, int height, int imageType, IndexColorModel arg)
    {
	throw new NotImplementedException();
    }

    public BufferedImage(ColorModel cm, WritableRaster raster, boolean isRasterPremultiplied, Hashtable p)
    {
	throw new NotImplementedException();
    }

    /**
     * Returns the code as given, so an out-of-range value such as 99 comes back unchanged.
     */
    public int getType() {
        return imageType;
    }

    /**
     * Images made with the three-int constructor report null here.
     */
    public ColorModel getColorModel() {
        return cm;
    }

    /**
     * Hands out the field itself, not a copy, so callers work on the same raster object this image
     * holds.
     */
    public WritableRaster getRaster() {
        return raster;
    }

    public WritableRaster getAlphaRaster() {
        throw new NotImplementedException();
    }

    public int getRGB(int x, int y) {
        throw new NotImplementedException();
    }

    public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
        throw new NotImplementedException();
    }

    public void setRGB(int x, int y, int rgb) {
        throw new NotImplementedException();
    }

    public void setRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
        throw new NotImplementedException();
    }

    /**
     * Same value the constructor pushed onto the raster with setWidth.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Same value the constructor pushed onto the raster with setHeight.
     */
    public int getHeight() {
        return height;
    }

    public int getWidth(ImageObserver observer) {
        throw new NotImplementedException();
    }

    public int getHeight(ImageObserver observer) {
        throw new NotImplementedException();
    }

    public ImageProducer getSource() {
        throw new NotImplementedException();
    }

    public Object getProperty(String name, ImageObserver observer) {
        throw new NotImplementedException();
    }

    public Object getProperty(String name) {
        throw new NotImplementedException();
    }

    public void flush() {
        throw new NotImplementedException();
    }

    public Graphics getGraphics() {
        throw new NotImplementedException();
    }

    public Graphics2D createGraphics() {
        throw new NotImplementedException();
    }

    public BufferedImage getSubimage(int x, int y, int w, int h) {
        throw new NotImplementedException();
    }

    public boolean isAlphaPremultiplied() {
        throw new NotImplementedException();
    }

    public void coerceData(boolean isAlphaPremultiplied) {
        throw new NotImplementedException();
    }

    public String toString() {
        throw new NotImplementedException();
    }

    public Vector getSources() {
        throw new NotImplementedException();
    }

    public String[] getPropertyNames() {
        throw new NotImplementedException();
    }

    public int getMinX() {
        throw new NotImplementedException();
    }

    public int getMinY() {
        throw new NotImplementedException();
    }

    public SampleModel getSampleModel() {
        throw new NotImplementedException();
    }

    public int getNumXTiles() {
        throw new NotImplementedException();
    }

    public int getNumYTiles() {
        throw new NotImplementedException();
    }

    public int getMinTileX() {
        throw new NotImplementedException();
    }

    public int getMinTileY() {
        throw new NotImplementedException();
    }

    public int getTileWidth() {
        throw new NotImplementedException();
    }

    public int getTileHeight() {
        throw new NotImplementedException();
    }

    public int getTileGridXOffset() {
        throw new NotImplementedException();
    }

    public int getTileGridYOffset() {
        throw new NotImplementedException();
    }

    public Raster getTile(int tileX, int tileY) {
        throw new NotImplementedException();
    }

    public Raster getData() {
        throw new NotImplementedException();
    }

    public Raster getData(Rectangle rect) {
        throw new NotImplementedException();
    }

    public WritableRaster copyData(WritableRaster outRaster) {
        throw new NotImplementedException();
    }

    public void setData(Raster r) {
        throw new NotImplementedException();
    }

    public void addTileObserver(TileObserver to) {
        throw new NotImplementedException();
    }

    public void removeTileObserver(TileObserver to) {
        throw new NotImplementedException();
    }

    public boolean isTileWritable(int tileX, int tileY) {
        throw new NotImplementedException();
    }

    public Point[] getWritableTileIndices() {
        throw new NotImplementedException();
    }

    public boolean hasTileWriters() {
        throw new NotImplementedException();
    }

    public WritableRaster getWritableTile(int tileX, int tileY) {
        throw new NotImplementedException();
    }

    public void releaseWritableTile(int tileX, int tileY) {
        throw new NotImplementedException();
    }
}
