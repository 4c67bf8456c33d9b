/*
 * Holds a frame count that the scheduler copies into triggerVal and counts down to zero, one pass
 * at a time.
 */
package javax.media.j3d;

public final class WakeupOnElapsedFrames extends WakeupCriterion
{
  private int frameCount;

  public WakeupOnElapsedFrames( int frameNumber)
  {
    this.frameCount = frameNumber;
  }

  public int getElapsedFrameCount()
  {
    return frameCount;
  }
}
