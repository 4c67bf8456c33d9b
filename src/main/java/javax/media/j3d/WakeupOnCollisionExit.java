/*
 * Collision-exit criterion in which every constructor and getter throws NotImplementedException,
 * so it holds no state and cannot be built.
 */
package javax.media.j3d;

public final class WakeupOnCollisionExit extends WakeupCriterion
{
  /**
   * These hints are 0 and 1, while WakeupOnCollisionEntry uses 10 and 11, so a value from one
   * class does not match the other's constants.
   */
  public final static int USE_GEOMETRY = 0;
  public final static int USE_BOUNDS = 1;
  public WakeupOnCollisionExit( SceneGraphPath sgp)
  {
    throw new NotImplementedException();
  }
  public WakeupOnCollisionExit( SceneGraphPath sgp, int sh)
  {
    throw new NotImplementedException();
  }
  public WakeupOnCollisionExit( Node n)
  {
    throw new NotImplementedException();
  }
  public WakeupOnCollisionExit( Node n, int sh)
  {
    throw new NotImplementedException();
  }
  public WakeupOnCollisionExit( Bounds b)
  {
    throw new NotImplementedException();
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
