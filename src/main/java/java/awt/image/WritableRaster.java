/*
 * Declares a writable raster type as a subclass of Raster. Of its three constructors, one has an
 * empty body, one passes its sample model, data buffer and origin to Raster, and the child-region
 * one throws. Every method throws NotImplementedException, so none of the pixel, sample,
 * data-element, rectangle or child operations can run.
 */
package java.awt.image;

import java.awt.Point;
import java.awt.Rectangle;

public class WritableRaster extends Raster {

    // Constructors

    protected WritableRaster(SampleModel sampleModel, Point origin) {
    }

    protected WritableRaster(SampleModel sampleModel,
                             DataBuffer dataBuffer,
                             Point origin) {
        // This is the only constructor here that hands a data buffer on to Raster; a raster built
        // through the two-argument constructor gets none from this class.
        super(sampleModel,dataBuffer,origin);
    }
    protected WritableRaster(SampleModel sampleModel,
                             DataBuffer dataBuffer,
                             Rectangle aRegion,
                             Point sampleModelTranslate,
                             WritableRaster parent) {
        // Throws before any state is set, so any subclass constructor that chains to this one
        // fails as well.
        throw new NotImplementedException();
    }

    // Getters and Setters

    public WritableRaster getWritableParent(){
        throw new NotImplementedException();
    }

    // Methods

    public WritableRaster createWritableTranslatedChild(int childMinX, int childMinY){
        // Translated-child creation throws, like the banded child variant below, so no raster from
        // this class ever becomes another raster's parent.
        throw new NotImplementedException();
    }

    public WritableRaster createWritableChild(int parentX, int parentY,
                                     int width, int height,
                                     int childMinX, int childMinY,
                                     int bandList[]){
        throw new NotImplementedException();
    }

    public void setDataElements(int x, int y, Object inData){
        // Each setDataElements overload throws, whether the source is a raw array or another
        // Raster.
        throw new NotImplementedException();
    }

    public void setDataElements(int x, int y, Raster inRaster){
        throw new NotImplementedException();
    }

    public void setDataElements(int x, int y, int width, int height,
                                Object inData){
        throw new NotImplementedException();
    }

    public void setRect(Raster srcRaster){
        throw new NotImplementedException();
    }

    public void setRect(int dx, int dy, Raster srcRaster){
        throw new NotImplementedException();
    }

    /**
     * The int, float and double overloads throw alike, so the array element type never selects a
     * working path.
     */
    public void setPixel(int x, int y, int iArray[]){
        throw new NotImplementedException();
    }

    public void setPixel(int x, int y, float fArray[]){
        throw new NotImplementedException();
    }

    public void setPixel(int x, int y, double dArray[]){
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, int iArray[]){
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, float fArray[]){
        throw new NotImplementedException();
    }

    public void setPixels(int x, int y, int w, int h, double dArray[]){
        throw new NotImplementedException();
    }

    /**
     * Single-sample and block-sample writes throw for every band index and value type.
     */
    public void setSample(int x, int y, int b, int s){
        throw new NotImplementedException();
    }

    public void setSample(int x, int y, int b, float s){
        throw new NotImplementedException();
    }

    public void setSample(int x, int y, int b, double s){
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int b, int w, int h, int iArray[]){
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int b, int w, int h, float fArray[]){
        throw new NotImplementedException();
    }

    public void setSamples(int x, int y, int b, int w, int h, double dArray[]){
        throw new NotImplementedException();
    }
}
