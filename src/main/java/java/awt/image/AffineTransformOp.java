/*
 * Declares an image operation that works on both BufferedImage and Raster sources and takes an
 * AffineTransform plus an interpolation choice, given either as an int code or as RenderingHints.
 * Every constructor and every method here throws NotImplementedException at once. No instance can
 * be built, and code that reaches any of these members fails with that unchecked exception.
 */
package java.awt.image;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class AffineTransformOp implements BufferedImageOp, RasterOp {
    /**
     * Interpolation codes for the int constructor: 0 selects nearest-neighbour sampling and 1
     * selects bilinear. They are plain ints, and nothing in this class checks a passed value
     * against them.
     */
    public static final int TYPE_NEAREST_NEIGHBOR = 0;
    public static final int TYPE_BILINEAR = 1;

    public AffineTransformOp(AffineTransform xform, RenderingHints hints) {
        throw new NotImplementedException();
    }

    public AffineTransformOp(AffineTransform xform, int interpolationType) {
        throw new NotImplementedException();
    }

    public final int getInterpolationType()
    {
        throw new NotImplementedException();
    }

    public final BufferedImage filter(BufferedImage src, BufferedImage dest) {
        throw new NotImplementedException();
    }

    public final WritableRaster filter(Raster src, WritableRaster dest) {
        throw new NotImplementedException();
    }

    public final Rectangle2D getBounds2D(BufferedImage src) {
        throw new NotImplementedException();
    }

    public final Rectangle2D getBounds2D(Raster src) {
        throw new NotImplementedException();
    }

    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel destCM) {
        throw new NotImplementedException();
    }

    public WritableRaster createCompatibleDestRaster(Raster src) {
        throw new NotImplementedException();
    }

    public final Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        throw new NotImplementedException();
    }

    public final AffineTransform getTransform() {
        throw new NotImplementedException();
    }

    public final RenderingHints getRenderingHints() {
        throw new NotImplementedException();
    }
}
