/*
 * Holds a millisecond delay that the scheduler copies into triggerVal and reduces by each pass's
 * elapsed time.
 */
package javax.media.j3d;

public final class WakeupOnElapsedTime extends WakeupCriterion
{
  private long elapsedTime;

  public WakeupOnElapsedTime( long elapsedTime)
  {
    this.elapsedTime = elapsedTime;
  }

  public long getElapsedFrameTime()
  {
    return elapsedTime;
  }
}
