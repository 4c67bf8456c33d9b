package javax.media.j3d;

/**
 * An audio output device; AudioMixerDevice extends it.
 */
public interface AudioDevice {
}
