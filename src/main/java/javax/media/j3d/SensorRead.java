/*
 * Declares a sensor-reading API for a sensor-to-world transform, a time and button states, but
 * both constructors and every method throw NotImplementedException, so no instance can be built;
 * only the zero-valued MAXIMUM_SENSOR_BUTTON_COUNT constant is usable.
 */
package javax.media.j3d;

public class SensorRead {
	public static final int MAXIMUM_SENSOR_BUTTON_COUNT = 0;

	public SensorRead() {
		throw new NotImplementedException();
	}

	public SensorRead(int sensorIndex) {
		throw new NotImplementedException();
	}

	public final void set(Transform3D sensorToVworld) {
		throw new NotImplementedException();
	}

	public final void get(Transform3D sensorToVworld) {
		throw new NotImplementedException();
	}

	public final void setTime(long time) {
		throw new NotImplementedException();
	}

	public final long getTime() {
		throw new NotImplementedException();
	}

	public final void setButtons(int buttons) {
		throw new NotImplementedException();
	}

	public final void setButtons(int[] buttons) {
		throw new NotImplementedException();
	}

	public final int getButtons() {
		throw new NotImplementedException();
	}

	public final void getButtons(int[] buttons) {
		throw new NotImplementedException();
	}
}
