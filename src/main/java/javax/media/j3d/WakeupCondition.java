/*
 * Holds the criteria of a wakeup condition in a Vector that subclasses fill. Callers can enumerate
 * all of them, or only those whose triggered flag is set.
 */
package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

public abstract class WakeupCondition
{
  /**
   * Compound conditions add their criteria here, and a single criterion adds itself.
   */
  protected Vector wakeupCriteria = new Vector(5);
  // Countdown value used by the timed criteria
  protected long triggerVal;              // elapsedFrames, elapsedTime

  public Enumeration allElements()
  {
    return wakeupCriteria.elements(); 
  }

  /**
   * Builds a new Vector on each call, so the result reflects the flags as they are at call time.
   */
  public Enumeration triggeredElements()
  {
    WakeupCriterion cur;
    Vector retVector = new Vector (5);
    for (int i=0; i < wakeupCriteria.size(); i++)
      {
	cur = (WakeupCriterion)wakeupCriteria.elementAt(i);
	if (cur.triggered)
	  retVector.addElement( cur);
      }
    return  retVector.elements();
  }
}
