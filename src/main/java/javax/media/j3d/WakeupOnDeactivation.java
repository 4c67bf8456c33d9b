/*
 * Constructing this deactivation criterion throws NotImplementedException, so no instance can be
 * created.
 */
package javax.media.j3d;

public final class WakeupOnDeactivation extends WakeupCriterion
{
  public WakeupOnDeactivation()
  {
    throw new NotImplementedException();
  }
}
