package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * PointLight node
 *
 */

public class PointLight extends Light {
  
  /**
    * Specifies that this PointLight node allows read access to its
    * position information.
    */
  public static final int ALLOW_POSITION_READ = 0;
  
  /**
    * Specifies that this PointLight node allows write access to its
    * position information.
    */
  public static final int ALLOW_POSITION_WRITE = 1;
  
  /**
    * Specifies that this PointLight node allows read access to its
    * attenuation information.
    */
  public static final int ALLOW_ATTENUATION_READ = 2;
  
  /**
    * Specifies that this PointLight node allows write access to its
    * attenuation information.
    */
  public static final int ALLOW_ATTENUATION_WRITE = 3;
  
  
  /**
    * The attenuation for this light.
    */
  private Point3f attenuation;
  /**
    * The position for this light.
    */
  private Point3f position;
  
  /**
   * Index into GL_LIGHT0..7, taken from a global counter at construction.
   */
  private int myLight;
  
  
  /**
    * Constructs and initializes a point light with a default
    * white light color and no attenuation (1, 0, 0).
    */
  public PointLight() {
    super();
    position = new Point3f();
    
    // Initialize the color at full.
    color = new Color3f(1.0f, 1.0f, 1.0f);
    
    // a constant term of 1 alone: no falloff
    attenuation = new Point3f(1.0f, 0.0f, 0.0f);
    // Each new light takes the next global index, which wraps round the eight GL lights.
    myLight = VirtualUniverse.currentLight % 8;
    VirtualUniverse.currentLight++;
  }
  
  /**
    * Constructs and initializes a point light with defined
    * values for color, position and attenuation
    *
    * @param color the color of this light
    * @param position the position for this light
    * @param attenuation the attenuation for this light
    */
  public PointLight(Color3f color, Point3f position,
		    Point3f attenuation) {
    super(color);
    // Copies the arguments so the caller's points stay separate from this light.
    this.position = new Point3f(position);
    this.attenuation = new Point3f(attenuation);
    myLight = VirtualUniverse.currentLight % 8;
    VirtualUniverse.currentLight++;
  }
  
  /**
    * Constructs and initializes a point light with defined
    * values for enable, color, position and attenuation
    *
    * @param state a flag that is <code>true</code> iff the
    * light is activated.
    * @param color the color of this light
    * @param position the position for this light
    * @param attenuation the attenuation for this light
    */
  public PointLight(boolean state, Color3f color,
		    Point3f position, Point3f attenuation) {
    super(state, color);
    this.position = new Point3f(position);
    this.attenuation = new Point3f(attenuation);
    myLight = VirtualUniverse.currentLight % 8;
    VirtualUniverse.currentLight++;
  }
  
  
  /**
    * Modifies the position for this light.
    * @param p the new x,y,z position for this light.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void setPosition(Point3f p) {
    // Writing requires the capability once live or compiled.
    if ((getCapability(ALLOW_POSITION_WRITE) | ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    position.set(p);
  }


  /**
    * Modifies the position for this light.
    * @param x the new x position for this light.
    * @param y the new y position for this light.
    * @param z the new z position for this light.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void setPosition(float x, float y, float z) {
    if ((getCapability(ALLOW_POSITION_WRITE) | ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    position.set(x, y, z);
  }

  
  /**
    * Returns the position for this light.
    * @param p the vector that will receive the position of the light.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void getPosition(Point3f p) {
    if ((getCapability(ALLOW_POSITION_READ) | 
	 ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    // A null argument is ignored.
    if (p != null)
      p.set(position);
  }
  
  
  /**
    * Modifies the attenuation for this light.  The x component of this is
    * the constant term, the y component is the linear term, and the z component
    * is the square term.
    * @param a the new attenuation value for this light.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void setAttenuation(Point3f a) {
    if ((getCapability(ALLOW_ATTENUATION_WRITE) | ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    attenuation.set(a);
  }


  /**
    * Modifies the attenuation for this light.
    * @param x the new attenuation value for the constant term.
    * @param y the new attenuation value the linear term.
    * @param z the new attenuation value for the square term.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void setAttenuation(float x, float y, float z) {
    if ((getCapability(ALLOW_ATTENUATION_WRITE) | ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    attenuation.set(x, y, z);
  }


  /**
    * Returns the attenuation for this light.  The x component of this is
    * the constant term, the y component is the linear term, and the z component
    * is the square term.
    *
    * @param a the vector that will receive the attenuation terms of this light.
    * @exception CapabilityNotSetException if appropriate capability is
    * not set and this object is part of live or compiled scene graph.
    */
  public final void getAttenuation(Point3f a) {
    if ((getCapability(ALLOW_ATTENUATION_READ) | 
	 ((isLive() | isCompiled()) == false)) == false)
      throw new CapabilityNotSetException();
    
    // A null argument is ignored.
    if (a != null)
      a.set(attenuation);
  }
  
  /**
    * Creates a new instance of the node. Not implemented.
    * @param forceDuplicate when set to true, causes the
    *  duplicateNode method to recursively descend the
    *  scene graph, duplicating all NodeComponent and Node
    *  objects connected to this node.
    * @see Node#cloneTree
    */
  public Node cloneNode(boolean forceDuplicate) {
      // Always throws.
      throw new NotImplementedException();
  }

  /**
    * Copies all node information from <code>originalNode</code> into
    * the current node.  Not implemented.
    *
    * @param originalNode the original node to duplicate.
    * @param forceDuplicate if true, it will force the duplicate
    *
    * @see Node#duplicateNode
    * @see Node#cloneTree
    */
  public void duplicateNode(Node originalNode, boolean forceDuplicate) {
      // Always throws.
      throw new NotImplementedException();
  }


  protected void initLight(Canvas3D cv)  {
    GLFunc gl = cv.getGL();
    int[] LIGHTS_GL = new int[]{
      GLEnum.GL_LIGHT0, GLEnum.GL_LIGHT1, GLEnum.GL_LIGHT2, GLEnum.GL_LIGHT3,
      GLEnum.GL_LIGHT4, GLEnum.GL_LIGHT5, GLEnum.GL_LIGHT6, GLEnum.GL_LIGHT7};
    float[] color4f = new float[4];
    float[] position4f = new float[4];    

    // w = 1 makes GL treat this as a positional light rather than a directional one.
    position4f[0] = position.x;
    position4f[1] = position.y;
    position4f[2] = position.z;
    position4f[3] = 1.0f;
    // The position is transformed by the modelview matrix current at this call.
    gl.glLightfv(LIGHTS_GL[myLight], GLEnum.GL_POSITION, position4f);

    color4f[0] = color.x;
    color4f[1] = color.y;
    color4f[2] = color.z;
    color4f[3] = 1.0f;
    // Only the diffuse colour is set from color.
    gl.glLightfv(LIGHTS_GL[myLight], GLEnum.GL_DIFFUSE, color4f);

    // Constant, linear and quadratic terms come from x, y and z. With (1, 0, 0) there is no
    // falloff; zero for all three makes GL divide by zero.
    gl.glLightf(LIGHTS_GL[myLight], GLEnum.GL_CONSTANT_ATTENUATION, attenuation.x);
    gl.glLightf(LIGHTS_GL[myLight], GLEnum.GL_LINEAR_ATTENUATION, attenuation.y);
    gl.glLightf(LIGHTS_GL[myLight], GLEnum.GL_QUADRATIC_ATTENUATION, attenuation.z);

    // GL_LIGHT0's default specular is white, so it is zeroed to match the other lights, whose
    // default specular is black.
    if (myLight == 0) {
      color4f[0] = 0.0f;
      color4f[1] = 0.0f;
      color4f[2] = 0.0f;
      gl.glLightfv(LIGHTS_GL[myLight], GLEnum.GL_SPECULAR, color4f);
    } 

    // A light switched off is disabled, as it may have been enabled in an earlier frame.
    if (state == true) {
      gl.glEnable(LIGHTS_GL[myLight]);
    } else {
      gl.glDisable(LIGHTS_GL[myLight]);
    }
  }
}
