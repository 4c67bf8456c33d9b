/*
 * Render context type that implements Cloneable, built around a user-to-device transform, an
 * optional area of interest and rendering hints. Every constructor and method throws
 * NotImplementedException, so no instance can be created and no getter or setter can run on one.
 */
package java.awt.image.renderable;

import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class RenderContext implements Cloneable{

  // Constructors
   public RenderContext(AffineTransform usr2dev, Shape aoi, RenderingHints hints){
    // Construction fails whichever overload is chosen, and a subclass constructor must chain to
    // one of these, so it fails too.
    throw new NotImplementedException();
   }
   public RenderContext(AffineTransform usr2dev){
    throw new NotImplementedException();
   }
   public RenderContext(AffineTransform usr2dev, RenderingHints hints){
    throw new NotImplementedException();
   }
   public RenderContext(AffineTransform usr2dev, Shape aoi){
    throw new NotImplementedException();
   }

  // Getters and Setters
  public RenderingHints getRenderingHints () {
    throw new NotImplementedException();
  }
  public void setRenderingHints(RenderingHints hints) {
    throw new NotImplementedException();
  }
  public void setTransform(AffineTransform newTransform) {
    throw new NotImplementedException();
  }
  /**
   * Both concatenation methods throw, so a transform can't be combined here in either order.
   */
  public void preConcetenateTransform(AffineTransform modTransform) {
    throw new NotImplementedException();
  }
  public void concetenateTransform(AffineTransform modTransform) {
    throw new NotImplementedException();
  }
  public AffineTransform getTransform() {
    throw new NotImplementedException();
  }
  public void setAreaOfInterest(Shape newAOI) {
    throw new NotImplementedException();
  }
  public Shape getAreaOfInterest() {
    throw new NotImplementedException();
  }
  // Methods
  public Object clone() {
    // Overrides Object.clone as public but throws instead of returning a copy.
    throw new NotImplementedException();
  } 
}
