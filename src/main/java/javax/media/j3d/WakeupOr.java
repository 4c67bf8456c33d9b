/*
 * Groups the given criteria so that a behavior wakes as soon as any one of them fires.
 */
package javax.media.j3d;

public final class WakeupOr extends WakeupCondition
{
  public WakeupOr( WakeupCriterion[] m)
  {
    for (int i=0; i < m.length; i++)
      {
	wakeupCriteria.addElement( m[i] );
      }
  }

}
