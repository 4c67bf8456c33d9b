/*
 * Holds only prediction-policy and predictor constants; no state or behavior.
 */
package javax.media.j3d;

public class Sensor {
	public static final int PREDICT_NONE=544;
	public static final int PREDICT_NEXT_FRAME_TIME=545;
	public static final int NO_PREDICTOR=546;
	public static final int HEAD_PREDICATOR=547;
	public static final int HAND_PREDICTOR=548;
}
