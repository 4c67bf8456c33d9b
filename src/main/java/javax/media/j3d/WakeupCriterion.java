package javax.media.j3d;

/**
 * A criterion is its own single member, so allElements on it returns itself.
 */
public abstract class WakeupCriterion extends WakeupCondition
{
  protected boolean triggered = false;   // Set once this criterion has fired

  public WakeupCriterion()
  {
    wakeupCriteria.addElement(this);  // Only single element Vector
  }

  public boolean hasTriggered()
  {
    // Once set by the scheduler it is never cleared in the code shown.
    return triggered;
  }
}
