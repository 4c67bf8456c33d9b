/*
 * Constructing this condition from WakeupAnd groups throws NotImplementedException, so no instance
 * can be built.
 */
package javax.media.j3d;

public final class WakeupOrOfAnds extends WakeupCondition
{
  public WakeupOrOfAnds( WakeupAnd[] aa)
  {
    throw new NotImplementedException();
  }
}
