/*
 * Collision-entry criterion that records what arms it, either a scene node or bounds, together
 * with a speed hint. Only the Node and Bounds constructors store anything; the path constructors
 * and all getters throw NotImplementedException.
 */
package javax.media.j3d;

public final class WakeupOnCollisionEntry extends WakeupCriterion
{
  public final static int USE_GEOMETRY = 10;
  public final static int USE_BOUNDS = 11;
  private SceneGraphPath armingPath;
  private Node armingNode;
  private Bounds armingBounds;
  private int speedHint;

  public WakeupOnCollisionEntry( SceneGraphPath sgp)
  {
    throw new NotImplementedException();
  }
  public WakeupOnCollisionEntry( SceneGraphPath sgp, int sh)
  {
    throw new NotImplementedException();
  }
  /**
   * Accepts only a Group, Shape3D, Morph or BoundingLeaf node and throws IllegalArgumentException
   * for any other kind; the hint defaults to USE_BOUNDS.
   */
  public WakeupOnCollisionEntry( Node n)
  {
    if (n instanceof Group 
	|| n instanceof Shape3D
	|| n instanceof Morph 
	|| n instanceof BoundingLeaf)
      {
      }
    else
      throw new IllegalArgumentException("Bad class of node");
    this.armingNode = n;
    speedHint = USE_BOUNDS;
  }
  /**
   * The hint must be 10 or 11 (USE_GEOMETRY or USE_BOUNDS). Any other value throws before a field
   * is set, and the node is stored as given.
   */
  public WakeupOnCollisionEntry( Node n, int sh)
  {
    if (sh == USE_GEOMETRY 
	|| sh == USE_BOUNDS)
      {
	this.armingNode = n;
	this.speedHint = sh;
      }
    else
      throw new IllegalArgumentException("USE_BOUNDS or USE_GEOMETRY");
  }
  public WakeupOnCollisionEntry( Bounds b)
  {
    this.armingBounds = b;
    speedHint = USE_BOUNDS;
  }
  public SceneGraphPath getArmingPath()
  {
    throw new NotImplementedException();
  }
  public Bounds getArmingBounds()
  {
    throw new NotImplementedException();
  }
  public SceneGraphPath getTriggeringPath()
  {
    throw new NotImplementedException();
  }
  public Bounds getTriggeringBounds()
  {
    throw new NotImplementedException();
  }
}
