/*
 * Declares the abstract Java 2D drawing context: shape, image, text and glyph drawing, hit
 * testing, and state such as paint, stroke, composite, hints, transform, background and clip.
 * Every member is abstract except the protected constructor, which throws NotImplementedException.
 * As a result no subclass can be constructed, since each subclass constructor must chain to it.
 * The class compiles against callers and defines the contract, yet supplies no behavior itself.
 */
package java.awt;

import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;

public abstract class Graphics2D extends Graphics {
    protected Graphics2D() {
        throw new NotImplementedException();
    }
    /**
     * Shapes are drawn as outlines by draw and as filled areas by fill, both under the current
     * state.
     */
    public abstract void draw(Shape s);
    public abstract boolean drawImage(Image img, AffineTransform xform,
        ImageObserver obs);
    public abstract void drawImage(BufferedImage img, BufferedImageOp op,
        int x, int y);
    public abstract void drawRenderedImage(RenderedImage img,
        AffineTransform xform);
    public abstract void drawRenderableImage(RenderableImage img,
        AffineTransform xform);
    public abstract void drawString(String str, int x, int y);
    public abstract void drawString(String str, float x, float y);
    public abstract void drawString(AttributedCharacterIterator iterator,
        int x, int y);
    public abstract void drawString(AttributedCharacterIterator iterator,
        float x, float y);
    public abstract void drawGlyphVector(GlyphVector g, float x, float y);
    public abstract void fill(Shape s);
    /**
     * Tests whether shape s, or its stroked outline when onStroke is true, meets rect in device
     * space.
     */
    public abstract boolean hit(Rectangle rect, Shape s, boolean onStroke);
    public abstract GraphicsConfiguration getDeviceConfiguration();
    public abstract void setComposite(Composite comp);
    public abstract void setPaint(Paint paint);
    public abstract void setStroke(Stroke s);
    public abstract void setRenderingHint(String hintKey, Object hintValue);
    public abstract Object getRenderingHint(String hintKey);
    public abstract void setRenderingHints(RenderingHints hints);
    public abstract RenderingHints getRenderingHints();
    /**
     * translate, rotate, scale and shear each combine a step with the current transform.
     */
    public abstract void translate(int x, int y);
    public abstract void translate(double tx, double ty);
    public abstract void rotate(double theta);
    public abstract void rotate(double theta, double x, double y);
    public abstract void scale(double sx, double sy);
    public abstract void shear(double shx, double shy);
    public abstract void transform(AffineTransform Tx);
    /**
     * Unlike transform, which combines, setTransform replaces the current transform.
     */
    public abstract void setTransform(AffineTransform Tx);
    public abstract AffineTransform getTransform();
    public abstract Paint getPaint();
    public abstract Composite getComposite();
    public abstract void setBackground(Color color);
    public abstract Color getBackground();
    public abstract Stroke getStroke();
    public abstract void clip(Shape s);
    public abstract FontRenderContext getFontRenderContext();
}
