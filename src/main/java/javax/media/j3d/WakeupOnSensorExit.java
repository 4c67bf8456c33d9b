/*
 * Sensor-exit criterion whose constructor and getBounds both throw NotImplementedException, so
 * none can be created.
 */
package javax.media.j3d;

public final class WakeupOnSensorExit extends WakeupCriterion
{
  public WakeupOnSensorExit(Bounds b)
  {
    throw new NotImplementedException();
  }
  public Bounds getBounds()
  {
    throw new NotImplementedException();
  }

}
