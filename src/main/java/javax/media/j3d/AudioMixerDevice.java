package javax.media.j3d;

import java.net.URL;

/**
 * The <code>AudioMixerDevice</code> interface extends AudioDevice to
 * provide sample-level sound playback control.
 */
public interface AudioMixerDevice extends AudioDevice{

	/**
	 * Streamable audio data format.
	 */
	public static final int STREAMING_AUDIO_DATA = 0;

	/**
	 * Buffered audio data format.
	 */
	public static final int BUFFERED_AUDIO_DATA = 1;

	/**
	 * Loads the sound data from the given URL.
	 * @param type either STREAMING_AUDIO_DATA or BUFFERED_AUDIO_DATA.
	 * @param url the location of the sound data
	 * @return a device-specific integer identifier for the loaded sound
	 */
	public int loadSound(int type, URL url);

	/**
	 * Get the sample duration, in milliseconds.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @return the sample duration
	 */
	public long getSampleDuration(int soundID, int sampleID);

	/**
	 * Starts playing an individual sample of the given sound.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param priority the playback priority.
	 * @param duration the playback duration.
	 * @param gain the initial linear gain.
	 * @param rolloffScale a factor to scale the attenuation curves.
	 * @param delay the start delay.
	 * @param loopCount the number of loops.
	 * @return a device-specific ID for the initiated sound sample.
	 */
	public int startSample(
			int soundID,
			int priority,
			int duration,
			float gain,
			float rolloffScale,
			int delay,
			int loopCount);

	/**
	 * Get the time at which the sample started playing.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @return the start time
	 */
	public long getStartTime(int soundID, int sampleID);

	/**
	 * Stops the sample.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @return a device-specific return code
	 */
	public int stopSample(int soundID, int sampleID);

	/**
	 * Updates the gain of a playing sample.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @param gain the linear gain, overriding the last
	 * gain update.
	 * @param rolloffScale a factor to scale the attenuation curves.
	 */
	public void setSampleGain(int soundID, int sampleID, float gain, float rolloffScale);

	/**
	 * Sets the delay of a sample.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @param preDelay initial silent delay
	 * @param duration total playback duration
	 */
	public void setSampleDelay(int soundID, int sampleID, int preDelay, int duration);

	/**
	 * Sets the scale factor for the effective sample rate.
	 * @param soundID the device-specific identifier returned
	 * from the <code>loadSound</code> method.
	 * @param sampleID the device-specific identifier returned
	 * from the <code>startSample</code> method.
	 * @param rate the scale factor of the playback rate.
	 */
	public void scaleSampleRate(int soundID, int sampleID, float rate);

}
