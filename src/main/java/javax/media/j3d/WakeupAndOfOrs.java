/*
 * Constructing this condition from WakeupOr groups throws NotImplementedException, so no instance
 * can be built.
 */
package javax.media.j3d;

public final class WakeupAndOfOrs extends WakeupCondition
{
  public WakeupAndOfOrs( WakeupOr[] o)
  {
    throw new NotImplementedException();
  }
}
