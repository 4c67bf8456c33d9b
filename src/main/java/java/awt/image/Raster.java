/*
 * Describes a rectangular block of pixel samples: its position, size, band counts, a sample model
 * and the data buffer holding the samples. The three-argument constructor is the one that stores
 * state; it keeps the sample model, buffer and origin references exactly as given. getDataBuffer
 * returns that buffer. The protected setWidth and setHeight let subclasses and classes in this
 * package fill in the size afterwards, which is how BufferedImage sizes its raster. The other
 * members throw NotImplementedException.
 */
package java.awt.image;

import java.awt.Point;
import java.awt.Rectangle;

public class Raster {
    /**
     * No constructor in this class assigns minX, minY or the band counts, so they start at 0.
     * width and height change only through setWidth and setHeight.
     */
    protected int minX;
    protected int minY;
    protected int width;
    protected int height;
    protected int sampleModelTranslateX;
    protected int sampleModelTranslateY;
    protected int numBands;
    protected int numDataElements;
    protected Raster parent;

    /**
     * Private, so subclasses reach the buffer only through getDataBuffer.
     */
    private SampleModel sampleModel;
    private DataBuffer dataBuffer;
    private Rectangle aRegion;
    private Point origin;
    private Point sampleModelTranslate;


    /**
     * Leaves every field at its default: null references and zero sizes.
     */
    public Raster() {}

    protected Raster(SampleModel sampleModel, Point origin) {
        throw new NotImplementedException();
    }

    /**
     * Stores the three references without checking or copying them, so null values are accepted
     * and the caller keeps sharing the buffer it passed in. aRegion, sampleModelTranslate and the
     * size fields stay at their defaults.
     */
    protected Raster(SampleModel sampleModel, DataBuffer dataBuffer, Point origin) {
	this.sampleModel = sampleModel;
	this.dataBuffer = dataBuffer;
	this.origin = origin;
    }

    protected Raster(SampleModel sampleModel, DataBuffer dataBuffer, Rectangle aRegion, Point sampleModelTranslate, Raster parent) {
    }

    public static WritableRaster createInterleavedRaster(int dataType, int w, int h, int bands, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createInterleavedRaster(int dataType, int w, int h, int scanlineStride, int pixelStride, int[] bandOffsets, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createBandedRaster(int dataType, int w, int h, int bands, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createBandedRaster(int dataType, int w, int h, int scanlineStride, int[] bankIndices, int[] bandOffsets, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createPackedRaster(int dataType, int w, int h, int[] bandMasks, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createPackedRaster(int dataType, int w, int h, int bands, int bitsPerBand, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createInterleavedRaster(DataBuffer db, int w, int h, int scanlineStride, int pixelStride, int[] bandOffsets, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createBandedRaster(DataBuffer db, int w, int h, int scanlineStride, int[] bankIndices, int[] bandOffsets, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createPackedRaster(DataBuffer db, int w, int h, int scanlineStride, int[] bandMasks, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createPackedRaster(DataBuffer db, int w, int h, int scanlineStride, Point location) {
        throw new NotImplementedException();
    }

    public static Raster createRaster(SampleModel sm, DataBuffer db, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createWritableRaster(SampleModel sampleModel, Point location) {
        throw new NotImplementedException();
    }

    public static WritableRaster createWritableRaster(SampleModel sampleModel, DataBuffer dataBuffer, Point location) {
        throw new NotImplementedException();
    }

    public Raster getParent() {
        throw new NotImplementedException();
    }

    public final int getSampleModelTranslateX() {
        throw new NotImplementedException();
    }

    public final int getSampleModelTranslateY() {
        throw new NotImplementedException();
    }

    public WritableRaster createCompatibleWritableRaster() {
        throw new NotImplementedException();
    }

    public WritableRaster createCompatibleWritableRaster(int w, int h) {
        throw new NotImplementedException();
    }

    public WritableRaster createCompatibleWritableRaster(Rectangle rect) {
        throw new NotImplementedException();
    }

    public WritableRaster createCompatibleWritableRaster(int x, int y, int w, int h) {
        throw new NotImplementedException();
    }

    public Raster createTranslatedChild(int childMinX, int childMinY) {
        throw new NotImplementedException();
    }

    public Raster createChild(int parentX, int parentY, int width, int height, int childMinX, int childMinY, int[] bandList) {
        throw new NotImplementedException();
    }

    public Rectangle getBounds() {
        throw new NotImplementedException();
    }

    public final int getMinX() {
        throw new NotImplementedException();
    }

    public final int getMinY() {
        throw new NotImplementedException();
    }

    public final int getWidth() {
        throw new NotImplementedException();
    }

    public final int getHeight() {
        throw new NotImplementedException();
    }

    public final int getNumBands() {
        throw new NotImplementedException();
    }

    public final int getNumDataElements() {
        throw new NotImplementedException();
    }

    public final int getTransferType() {
        throw new NotImplementedException();
    }

    /**
     * Returns the stored reference itself, so it is null for a raster built with a null buffer or
     * with the no-argument constructor.
     */
    public DataBuffer getDataBuffer() {
	return dataBuffer;
    }

    public SampleModel getSampleModel() {
        throw new NotImplementedException();
    }

    public Object getDataElements(int x, int y, Object outData) {
        throw new NotImplementedException();
    }

    public Object getDataElements(int x, int y, int w, int h, Object outData) {
        throw new NotImplementedException();
    }

    public int[] getPixel(int x, int y, int[] iArray) {
        throw new NotImplementedException();
    }

    public float[] getPixel(int x, int y, float[] fArray) {
        throw new NotImplementedException();
    }

    public double[] getPixel(int x, int y, double[] dArray) {
        throw new NotImplementedException();
    }

    public int[] getPixels(int x, int y, int w, int h, int[] iArray) {
        throw new NotImplementedException();
    }

    public float[] getPixels(int x, int y, int w, int h, float[] fArray) {
        throw new NotImplementedException();
    }

    public double[] getPixels(int x, int y, int w, int h, double[] dArray) {
        throw new NotImplementedException();
    }

    public int getSample(int x, int y, int b) {
        throw new NotImplementedException();
    }

    public float getSampleFloat(int x, int y, int b) {
        throw new NotImplementedException();
    }

    public double getSampleDouble(int x, int y, int b) {
        throw new NotImplementedException();
    }

    public int[] getSamples(int x, int y, int w, int h, int b, int[] iArray) {
        throw new NotImplementedException();
    }

    public float[] getSamples(int x, int y, int w, int h, int b, float[] fArray) {
        throw new NotImplementedException();
    }

    public double[] getSamples(int x, int y, int w, int h, int b, double[] dArray) {
        throw new NotImplementedException();
    }

    /**
     * Stores the value without a range check, so a negative or zero width is kept as is. It
     * touches only width, not minX or the sample model.
     */
    protected void setWidth(int width) {
	this.width = width;
    }

    /**
     * Same rules as setWidth, applied to height.
     */
    protected void setHeight(int height) {
	this.height = height;
    }

}
