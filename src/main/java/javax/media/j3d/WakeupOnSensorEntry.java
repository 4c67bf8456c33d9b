/*
 * Sensor-entry criterion whose constructor and getBounds both throw NotImplementedException, so
 * none can be created.
 */
package javax.media.j3d;

public final class WakeupOnSensorEntry extends WakeupCriterion
{
  public WakeupOnSensorEntry(Bounds b)
  {
    throw new NotImplementedException();
  }
  public Bounds getBounds()
  {
    throw new NotImplementedException();
  }

}
