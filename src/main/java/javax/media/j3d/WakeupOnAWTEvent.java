package javax.media.j3d;

import java.awt.AWTEvent;
import java.util.Vector;

/**
 * Gathers matching events between scheduler passes. getAWTEvent returns null when none are queued,
 * which is what lets the scheduler skip this criterion.
 */
public final class WakeupOnAWTEvent extends WakeupCriterion
{
  protected int id;
  protected long mask;

  /**
   * Written from the event thread and read from the scheduler thread, with no locking.
   */
  private Vector AWTEvents = new Vector(1);  // Events received since the last wakeup

  public WakeupOnAWTEvent( int id)
  {
    this.id = id;
  }

  public WakeupOnAWTEvent( long mask)
  {
    this.mask = mask;
  }

  public AWTEvent[] getAWTEvent()
  {
    // Could synchronize problem here
    int size = AWTEvents.size(); 
    if (size == 0) return null;
    // Returns a copy, so callers may keep it after removeAllEvents.
    AWTEvent aeArray[] = new AWTEvent[size];
    for (int i=0; i < aeArray.length; i++ ) 
      {
	aeArray[i] = (AWTEvent) AWTEvents.elementAt(i);
      }
    return aeArray;
  }

  protected void addEvent( AWTEvent o)
  {
    // Adds event to internal listener
    AWTEvents.addElement( o);
  }

  // Need to do this so the event just gets signaled once at time of waking up
  protected void removeAllEvents()
  {
    AWTEvents.removeAllElements();
  }

}
