/*
 * Constructing this activation criterion throws NotImplementedException, so no instance can be
 * created.
 */
package javax.media.j3d;

public final class WakeupOnActivation extends WakeupCriterion
{
  public WakeupOnActivation()
  {
    throw new NotImplementedException();
  }
}
