package javax.media.j3d;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Owns the locales and runs the behavior scheduler on its own thread, started from the
 * constructor. Views, behaviors and wakeup conditions are static, so they are shared by every
 * universe.
 */
public class VirtualUniverse implements Runnable
{

  private String name;
  private Vector locales = new Vector(5);
  /**
   * Views are rendered in the order added; getCurrentView returns the first.
   */
  private static Vector viewList = new Vector(3);
  /**
   * Index i here pairs with index i in wakeupCriteria; both lists must be added to and removed
   * from together.
   */
  private static Vector behaviorList;
  private static int numOfViews;
  private Vector passbackCriteria;
  private long currentTime, lastFrameTime, timeDifference;
  private static Vector wakeupCriteria;
  private boolean render = true;
  protected static int currentLight;
  long lastRender = System.currentTimeMillis();

  public VirtualUniverse()
  {
    this("");
  }

  /**
   * Each new universe replaces the shared behavior and wakeup lists, dropping any behaviors
   * already registered.
   */
  public VirtualUniverse(String name)
  {
    this.name = name;
    behaviorList = new Vector(20);
    numOfViews = 0;
    wakeupCriteria = new Vector(200);
    passbackCriteria = new Vector(10);

    (new Thread(this)).start();
  }

  public Locale getLocale(int i)
  {
    return (Locale)locales.elementAt(i);
  }

  public int numLocales()
  {
    return locales.size();
  }

  /**
   * One pass per frame: measure the elapsed time, test each pending wakeup, then render if
   * anything fired.
   */
  public void run()
  {
    for(;;)
      {
	currentTime = System.currentTimeMillis();
	// On the first pass lastFrameTime is 0, so timeDifference is the whole clock value.
	timeDifference = currentTime - lastFrameTime;
	lastFrameTime = currentTime;
	// The pass holds the lists, so a behavior registered or removed from another thread cannot
	// come between its two entries.
	synchronized (VirtualUniverse.class)
	  {
	    // Bounded by the wakeup list; behaviorList has to be at least as long, or elementAt throws.
	    int numCriteria = wakeupCriteria.size();
	    // First Loop through behaviors
	    for (int i=0; i < numCriteria; i++)
	      {
		if ( doBehavior( (Behavior) behaviorList.elementAt(i),
				 (WakeupCondition) wakeupCriteria.elementAt(i)) )
		  {
		    render = true;  // A behavior did something signalling a render needed
		    // A fired wakeup is removed, so a behavior runs once per registration and must call
		    // wakeupOn again to be scheduled.
		    wakeupCriteria.removeElementAt(i);  // Remove the wakeupcondition
		    behaviorList.removeElementAt(i);    // Remove the behavior as well

		    // decrement individual counters so we don't skip a behavior
		    numCriteria--;
		    // Stepping back keeps the element that slid into slot i from being skipped.
		    i--;
		  }
	      }	// Done looping through behaviors
	  }

	// Mabe it's a little alpha behavior that's going off every 1ms etc
	// so give other threads a change to do something
	Thread.yield();

	// Use the flag to render, not after every behavior, only after all
	// behaviors from this wakeup have processed, otherwise a multi-component test
	// where we have box1 spin, box2 rotate, only renders the one that got done first
	// not the other

	if (render)
	  {
	    // Reads the cached count, which addView keeps equal to viewList.size().
	    for (int i=0; i < numOfViews; i++)
	      {
		((View)viewList.elementAt(i)).render();
	      }
	    // Forced renders also reset this, so the 2.5 second refresh counts from the last render of
	    // either kind.
	    lastRender = System.currentTimeMillis();
	  }
	render = false; // Only render for changes of behaviors
	// But also render every 2.5 seconds so that it looks like there is something going on
	if ( System.currentTimeMillis() - lastRender > 2500)
	  render = true;
      }	// Run Forever
  } // End of Run()

  /**
   * Only initializes; the behavior joins the schedule when it calls wakeupOn.
   */
  protected static void addBehavior(Behavior b)
  {
    // Initialize behavior
    b.initialize();
  }

  /**
   * Takes every pending wakeup of the behavior off the schedule.
   */
  protected static synchronized void removeBehavior(Behavior b)
  {
    for (int i = behaviorList.indexOf(b); i >= 0; i = behaviorList.indexOf(b))
      {
	wakeupCriteria.removeElementAt(i);
	behaviorList.removeElementAt(i);
      }
  }

  /**
   * Seeds triggerVal as a countdown. Frames count down one per pass, time counts down by elapsed
   * milliseconds, and other kinds use 0. A kind with no branch here is silently not registered.
   */
  protected static synchronized void behaviorWakeupOn(Behavior b, WakeupCondition wc)
  {
    if (wc instanceof WakeupOnElapsedFrames)
      {
	// For example, a count of 2 fires on the third pass: 2, then 1, then 0 fires.
	wc.triggerVal = ((WakeupOnElapsedFrames)wc).getElapsedFrameCount();
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }

    else	if (wc instanceof WakeupOnElapsedTime)
      {
	wc.triggerVal = ((WakeupOnElapsedTime)wc).getElapsedFrameTime();
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }
    else	if (wc instanceof WakeupOnAWTEvent)
      {
	wc.triggerVal = 0L;       // Set it to 0
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }
    else	if (wc instanceof WakeupOnTransformChange)
      {
	wc.triggerVal = 0L;       // Set it to 0
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }
    else	if (wc instanceof WakeupAnd)
      {
	wc.triggerVal = 0L;       // Set it to 0
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }
    else	if (wc instanceof WakeupAndOfOrs)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnActivation)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnBehaviorPost)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnCollisionEntry)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnCollisionExit)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnCollisionMovement)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnDeactivation)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnSensorEntry)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnSensorExit)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnViewPlatformEntry)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOnViewPlatformExit)
      {
	throw new NotImplementedException();
      }
    else	if (wc instanceof WakeupOr)
      {
	wc.triggerVal = 0L;       // Set it to 0
	wakeupCriteria.addElement(wc);
	behaviorList.addElement( b );
	return;
      }
    else	if (wc instanceof WakeupOrOfAnds)
      {
	throw new NotImplementedException();
      }
  }

  /**
   * Keeps numOfViews in step with the list size that run loops over.
   */
  protected static void addView(View v)
  {
    viewList.addElement(v);
    numOfViews = viewList.size();
  }

  /**
   * Throws if no view has been added yet.
   */
  protected static View getCurrentView()
  {
    return (View)viewList.elementAt(0);
  }

  protected void addLocale( Locale loc)
  {
    locales.addElement( loc);
  }



  /**
   * Queues an AWT event on every pending WakeupOnAWTEvent with a matching id, either top level or
   * directly inside an Or or And; it is delivered on the next scheduler pass.
   */
  protected static synchronized void processEvent( AWTEvent event)
  {
    WakeupCondition wc;
    {
      int numCriteria = wakeupCriteria.size();
      for (int i=0; i < numCriteria; i++)
	{
	  wc = (WakeupCondition) wakeupCriteria.elementAt(i);

	  // Three choices here:
	  //   WakeupCriterion       not an event so ignore
	  //   WakeupOr
	  //     WakeupCriterion
	  //     WakeupAnd
	  //       WakeupCriterion


	  if (wc instanceof WakeupOr)
	    {
	      traverseCriteria(wc, event);
	    }
	  else if (wc instanceof WakeupAnd)  // Should we check the AND here too?
	    {
	      traverseCriteria(wc, event);     // Same as 'OR' just with all versus any criterion
	    }
	  else if (wc instanceof WakeupAndOfOrs)
	    {
	      // Not implemented
	    }
	  else if (wc instanceof WakeupOrOfAnds)
	    {
	      // Not implemented
	    }
	  else // criterion- like WakeupOnAWTEvent or WakeupOnTransformChange etc
	    if (wc instanceof WakeupOnAWTEvent)
	      {
		addEvent( (WakeupOnAWTEvent)wc, event);
	      }
	}
    }
  }

  /**
   * Assumes every element is a WakeupCriterion; a nested condition would fail the cast.
   */
  private static void traverseCriteria(WakeupCondition wc, AWTEvent event)
  {
    WakeupCriterion cur;
    Enumeration cl = wc.allElements();
    while ( cl.hasMoreElements() )
      {
	cur = (WakeupCriterion)cl.nextElement();
	if (cur instanceof WakeupOnAWTEvent)
	  {
	    addEvent( (WakeupOnAWTEvent) cur , event);
	  }
      }

  }

  private static void addEvent( WakeupOnAWTEvent cur , AWTEvent event )
  {
    // A criterion built with an event mask has id 0 and takes the events of its mask.
    int id = event.getID();
    long mask = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED ? AWTEvent.MOUSE_MOTION_EVENT_MASK
	: event instanceof MouseWheelEvent ? AWTEvent.MOUSE_WHEEL_EVENT_MASK
	: event instanceof MouseEvent ? AWTEvent.MOUSE_EVENT_MASK
	: event instanceof KeyEvent ? AWTEvent.KEY_EVENT_MASK : 0;
    if ( cur.id == id || (cur.mask & mask) != 0)
      {
	cur.addEvent( event);
      }
  }
  //////////////////////
  //////////////////////
  //    Stimulus      //
  //////////////////////
  //////////////////////
  private boolean doBehavior(Behavior b, WakeupCondition wc)
  {
    boolean ran = false;
    if (wc instanceof WakeupCriterion)
      {
	ran = doSimpleBehavior(b, (WakeupCriterion)wc);
	// Got to be careful here, we need to tell the behaviors of what was woken
	// up on, but we need them to be expicit.
	return ran;
      }
    else if (wc instanceof WakeupAnd)
      {
	Enumeration cl;
	WakeupCriterion cur;
	// Set a boolean value for each fired Criterion

	// Can't use triggerVal here sum boolean values, but well keep a counter of how many items in the list
	int sum = 0;
	int numWakeupConditions = 0;	// Need to count the number of AND elements

	cl = wc.allElements();
	while ( cl.hasMoreElements() )
	  {
	    numWakeupConditions++;
	    cur = (WakeupCriterion)cl.nextElement();
	    // Each one is only tested here; the behavior wakes once, when all of them have fired.
	    if (cur instanceof WakeupOnElapsedFrames ? hasElapsedFrames((WakeupOnElapsedFrames)cur)
		: cur instanceof WakeupOnElapsedTime ? hasElapsedTime((WakeupOnElapsedTime)cur)
		: cur instanceof WakeupOnAWTEvent ? ((WakeupOnAWTEvent)cur).getAWTEvent() != null
		: cur instanceof WakeupOnTransformChange && ((WakeupOnTransformChange)cur).isChanged())
	      {
		passbackCriteria.addElement(cur);
		sum++;
	      }
	  }
	// An empty And counts as fired, because 0 equals 0.
	if (numWakeupConditions == sum )
	  {
	    b.processStimulus(passbackCriteria.elements());
	    for (cl = passbackCriteria.elements(); cl.hasMoreElements(); )
	      {
		cur = (WakeupCriterion)cl.nextElement();
		if (cur instanceof WakeupOnAWTEvent) ((WakeupOnAWTEvent)cur).removeAllEvents();
	      }
	    passbackCriteria.removeAllElements();
	    return true;
	  }
	//  Only return true when ALL the wakeup conditions were true
      } // Found out it is an AND and checked that the values within the and were true or false
    // Next check for the AndOfOrs
    else if (wc instanceof WakeupAndOfOrs)
      {
	throw new NotImplementedException();
      }
    // Next check for an OR
    else if (wc instanceof WakeupOr)
      {
	Enumeration cl;
	WakeupCriterion cur;
	cl = wc.allElements();
	while ( cl.hasMoreElements() )
	  {
	    cur = (WakeupCriterion)cl.nextElement();
	    if (doSimpleBehavior(b, cur)) return true;  // Doing simple ones only
	  }
	passbackCriteria.removeAllElements();
      }


    // Next check for an OrOfAnds
    else if (wc instanceof WakeupOrOfAnds)
      {
	throw new NotImplementedException();
      }
    passbackCriteria.removeAllElements();
    return ran;
  }

  /**
   * On firing, passes the criterion alone to processStimulus, then clears passbackCriteria so the
   * next call starts empty.
   */
  private boolean doSimpleBehavior(Behavior b, WakeupCriterion wc)
  {
    boolean ran = false;
    // Elapsed Frame Behavior
    if(wc instanceof WakeupOnElapsedFrames)
      {
	if (hasElapsedFrames( (WakeupOnElapsedFrames)wc))
	  {
	    passbackCriteria.addElement(wc);
	    b.processStimulus(passbackCriteria.elements());
	    ran = true;
	  }
      }
    // Elapsed Time Behavior
    else if(wc instanceof WakeupOnElapsedTime)
      {
	if (hasElapsedTime( (WakeupOnElapsedTime)wc))
	  {
	    passbackCriteria.addElement(wc);
	    b.processStimulus(passbackCriteria.elements());
	    ran = true;
	  }
      }
    // AWT Event Behavior
    else if(wc instanceof WakeupOnAWTEvent)
      {
	// Need to determine if this behavior was waken.  This can happen if at least one
	// event was posted in behavior.processEvent( event) method that does the lookup
	if ( ((WakeupOnAWTEvent) wc).getAWTEvent() != null)
	  {
	    // If we are here it is cause their are some events to process
	    passbackCriteria.addElement(wc);
	    b.processStimulus(passbackCriteria.elements());
	    ran = true;
	    ((WakeupOnAWTEvent) wc).removeAllEvents();
	  }

      }
    else if(wc instanceof WakeupOnTransformChange)
      {
	// Check if this criteria was satisified by transformational change && passback input criteria
	if ( ((WakeupOnTransformChange)wc).isChanged() )
	  {
	    passbackCriteria.addElement(wc);
	    b.processStimulus(passbackCriteria.elements());
	    ran = true;
	  }
      }
    else if(wc instanceof WakeupOnActivation)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnBehaviorPost)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnCollisionEntry)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnCollisionExit)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnCollisionMovement)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnDeactivation)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnSensorEntry)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnSensorExit)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnViewPlatformEntry)
      {
	throw new NotImplementedException();
      }
    else if(wc instanceof WakeupOnViewPlatformExit)
      {
	throw new NotImplementedException();
      }
    passbackCriteria.removeAllElements();
    return ran;
  }

  private boolean hasElapsedFrames(WakeupOnElapsedFrames wc)
  {
    // The pass that fires leaves triggerVal at 0, so the criterion must be re-registered to count
    // down again.
    if (wc.triggerVal == 0)	// It is time to fire
      {
	wc.triggered = true;
	return true;
      }
    else
      {
	wc.triggerVal--;  // Keep it moving
	return false;
      }
  }

  private boolean hasElapsedTime(WakeupOnElapsedTime wc)
  {
    // With a 100 ms delay and 40 ms frames, it counts 100, 60, 20, -20, and fires on the pass
    // after it goes negative.
    if (wc.triggerVal <= 0)	// It is time to fire
      // We might have gone a bit over, so a <= instead of an ==
      {
	wc.triggered = true;

	return true;
      }
    else
      {
	wc.triggerVal -= timeDifference;
	return false;
      }
  }

  public String toString()
  {
    return super.toString()	+ "\nVirtualUnivers Name: " + name
		      + "\nLocales : " + locales.toString();
  }

} // End of VirtualUniverse definition
