/*
 * Base for objects that describe how pixel samples are laid out in a DataBuffer. Every access
 * method takes the buffer as a parameter instead of holding one, so a model keeps no reference to
 * any buffer. The constructor records data type, width, height and band count in protected fields
 * for subclasses. Subclasses must supply the element count, single-pixel element reads and writes,
 * single-sample reads and writes, compatible and subset models, buffer creation and sample sizes.
 * The concrete methods declared here throw NotImplementedException.
 */
package java.awt.image;

public abstract class SampleModel {

    /**
     * Protected so subclasses read them directly; only the constructor assigns them in this class.
     */
    protected int width;
    protected int height;
    protected int numBands;
    protected int dataType;

    /**
     * Stores the four values without validation, so zero or negative sizes and band counts are
     * kept as given.
     */
    public SampleModel(int dataType, int width, int height, int numBands) {

        this.dataType = dataType;
        this.width = width;
        this.height = height;
        this.numBands = numBands;
    }

    public final int getWidth()
    {
        throw new NotImplementedException();
    }

    public final int getHeight()
    {
        throw new NotImplementedException();
    }

    public final int getNumBands()
    {
        throw new NotImplementedException();
    }

    /**
     * Subclasses define how many data elements make up one pixel.
     */
    public abstract int getNumDataElements();

    public final int getDataType()
    {
        throw new NotImplementedException();
    }

    public int getTransferType() {
        throw new NotImplementedException();
    }

    public int[] getPixel(int x, int y, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    /**
     * Reads one pixel's elements from the given buffer into obj. The subclass decides the array
     * type of obj and what happens when it is null.
     */
    public abstract Object getDataElements(int x, int y, Object obj, DataBuffer data);

    public Object getDataElements(int x, int y, int w, int h, Object obj, DataBuffer data) {
        throw new NotImplementedException();
    }

    /**
     * Subclasses define the element type they expect in obj and how it maps onto data.
     */
    public abstract void setDataElements(int x, int y, Object obj, DataBuffer data);

    public void setDataElements(int x, int y, int w, int h, Object obj, DataBuffer data) {
        throw new NotImplementedException();
    }

    public float[] getPixel(int x, int y, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public double[] getPixel(int x, int y, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public int[] getPixels(int x, int y, int w, int h, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public float[] getPixels(int x, int y, int w, int h, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public double[] getPixels(int x, int y, int w, int h, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    /**
     * Reads band b of pixel (x, y) from data as an int.
     */
    public abstract int getSample(int x, int y, int b, DataBuffer data);

    public float getSampleFloat(int x, int y, int b, DataBuffer data) {
        throw new NotImplementedException();
    }

    public double getSampleDouble(int x, int y, int b, DataBuffer data) {
        throw new NotImplementedException();
    }

    public int[] getSamples(int x, int y, int w, int h, int b, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public float[] getSamples(int x, int y, int w, int h, int b, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public double[] getSamples(int x, int y, int w, int h, int b, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixel(int x, int y, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixel(int x, int y, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixel(int x, int y, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    /**
     * Writes one int sample. The float and double overloads below are separate methods that throw
     * rather than forwarding to this one.
     */
    public abstract void setSample(int x, int y, int b, int s, DataBuffer data);

    public void setSample(int x, int y, int b, float s, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setSample(int x, int y, int b, double s, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int w, int h, int b, int[] iArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int w, int h, int b, float[] fArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int w, int h, int b, double[] dArray, DataBuffer data) {
        throw new NotImplementedException();
    }

    /**
     * Subclasses define the layout of the returned model; the base class provides no default.
     */
    public abstract SampleModel     createCompatibleSampleModel(int w, int h);

    public abstract SampleModel     createSubsetSampleModel(int bands[]);

    /**
     * Subclasses decide the size and type of the buffer created.
     */
    public abstract DataBuffer      createDataBuffer();

    /**
     * Sample sizes for all bands at once, or for one band; both are left to subclasses.
     */
    public abstract int[]           getSampleSize();

    public abstract int             getSampleSize(int band);

}
