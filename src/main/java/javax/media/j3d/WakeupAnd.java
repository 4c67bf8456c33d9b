/*
 * Groups the given criteria so that a behavior wakes only after every one of them has fired.
 */
package javax.media.j3d;

public final class WakeupAnd extends WakeupCondition
{
  public WakeupAnd( WakeupCriterion[] m)
  {
    for (int i=0; i < m.length; i++)
      {
	wakeupCriteria.addElement( m[i] );
      }
  }
}
