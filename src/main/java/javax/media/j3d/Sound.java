/*
 * Abstract leaf for a sound source that holds only capability indices and value constants. Every
 * constructor and every accessor throws NotImplementedException, so no sound data, gain, loop,
 * scheduling or playback state is ever stored. Because each constructor throws, any subclass
 * constructor fails at its super call, so no Sound instance can be created.
 */
package javax.media.j3d;

public abstract class Sound extends Leaf {
    /**
     * Capability indices run in read/write pairs from 0 to 15, then read-only indices 16 to 19.
     * They are the same kind of bit index Shape3D passes to getCapability, and several share
     * values with Shape3D's own, so each one means something only on a Sound.
     */
    public static final int ALLOW_SOUND_DATA_READ = 0;
    public static final int ALLOW_SOUND_DATA_WRITE = 1;
    public static final int ALLOW_INITIAL_GAIN_READ = 2;
    public static final int ALLOW_INITIAL_GAIN_WRITE = 3;
    public static final int ALLOW_LOOP_READ = 4;
    public static final int ALLOW_LOOP_WRITE = 5;
    public static final int ALLOW_RELEASE_READ = 6;
    public static final int ALLOW_RELEASE_WRITE = 7;
    public static final int ALLOW_CONT_PLAY_READ = 8;
    public static final int ALLOW_CONT_PLAY_WRITE = 9;
    public static final int ALLOW_ENABLE_READ = 10;
    public static final int ALLOW_ENABLE_WRITE = 11;
    public static final int ALLOW_SCHEDULING_BOUNDS_READ = 12;
    public static final int ALLOW_SCHEDULING_BOUNDS_WRITE = 13;
    public static final int ALLOW_PRIORITY_READ = 14;
    public static final int ALLOW_PRIORITY_WRITE = 15;
    public static final int ALLOW_DURATION_READ = 16;
    public static final int ALLOW_IS_READY_READ = 17;
    public static final int ALLOW_IS_PLAYING_READ = 18;
    public static final int ALLOW_CHANNELS_USED_READ = 19;

    /**
     * These three constants follow straight after the capability indices; NO_FILTER is the only
     * float among them, while DURATION_UNKNOWN and INFINITE_LOOPS are ints.
     */
    public static final float NO_FILTER = 20.0F;
	
    public static final int DURATION_UNKNOWN = 21;
	
    public static final int INFINITE_LOOPS = 22;

    // deal with Sound Parameters
    
    public Sound() {
	throw new NotImplementedException();
    }

    public Sound(MediaContainer soundData, float initialGain) {
	throw new NotImplementedException();
    }

    /**
     * The full constructor takes every value the accessors below cover, and like the other two it
     * throws before storing any of them.
     */
    public Sound(MediaContainer soundData, float initialGain, int loopCount, boolean release,
                 boolean continuous, boolean enable, Bounds schedulingBounds, float priority) {
	throw new NotImplementedException();
    }
	
    public final void setSoundData(MediaContainer soundData) {
	throw new NotImplementedException();
    }
    
    public final MediaContainer getSoundData() {
	throw new NotImplementedException();
    }
    
    public final void setInitialGain(float gain) {
	throw new NotImplementedException();
    }
    
    public final float getInitialGain() {
	throw new NotImplementedException();
    }
    
    public final void setLoop(int loopCount) {
	throw new NotImplementedException();
    }
    
    public final int getLoop() {
	throw new NotImplementedException();
    }

    // deal with Sound Scheduling
	
    public final void setReleaseEnable(boolean releaseEnable) {
	throw new NotImplementedException();
    }

    public final boolean getReleaseEnable() {
	throw new NotImplementedException();
    }

    public final void setContinuousEnable(boolean continuousEnable) {
	throw new NotImplementedException();
    }
    
    public final boolean getContinuousEnable() {
	throw new NotImplementedException();
    }
    public final void setEnable(boolean enableFlag) {
	throw new NotImplementedException();
    }
    
    public final boolean getEnable() {
	throw new NotImplementedException();
    }
    
    public final void setSchedulingBounds(Bounds schedulingBounds) {
	throw new NotImplementedException();
    }

    public final Bounds getSchedulingBounds() {
	throw new NotImplementedException();
    }
    
    /**
     * A second pair takes the scheduling region as a BoundingLeaf rather than as Bounds; both
     * pairs throw like the rest.
     */
    public final void setSchedulingBoundingLeaf(BoundingLeaf schedulingBoundingLeaf) {
	throw new NotImplementedException();
    }
    
    public final BoundingLeaf getSchedulingBoundingLeaf() {
	throw new NotImplementedException();
    }
    
    public final void setPriority(float priority) {
	throw new NotImplementedException();
    }
    
    public final float getPriority() {
	throw new NotImplementedException();
    }
	
    /**
     * The read-only queries for duration, readiness, playing state and channel count have no
     * setters; they match the read-only capability indices 16 to 19.
     */
    public final long getDuration() {
	throw new NotImplementedException();
    }
    
    public final boolean isReady() {
	throw new NotImplementedException();
    }

    public final boolean isPlaying() {
	throw new NotImplementedException();
    }
	
    public final boolean isPlayingSilently() {
	throw new NotImplementedException();
    }

    public final int getNumberOfChannelsUsed() {
	throw new NotImplementedException();
    }
	    
    /**
     * Takes a NodeReferenceTable, the same parameter type Soundscape uses, and throws before
     * reading it.
     */
    public void updateNodeReferences(NodeReferenceTable referenceTable) {
	throw new NotImplementedException();
    }
}
