package javax.media.j3d;

import java.util.Enumeration;

/**
 * A leaf that the VirtualUniverse scheduler runs: initialize() when its branch goes live, then
 * processStimulus() each time the condition given to wakeupOn fires.
 */
public abstract class Behavior extends Leaf {
    private Bounds schedulingBounds;
    private boolean enable = true;

    public Behavior() {
    }

    /**
     * Runs once when the branch goes live; without a wakeupOn call here, processStimulus never
     * runs.
     */
    public abstract void initialize();

    /**
     * criteria enumerates what fired; call wakeupOn again here to keep being woken.
     */
    public abstract void processStimulus(Enumeration criteria);

    /**
     * Registers the condition once; it must be given again after it fires.
     */
    protected final void wakeupOn(WakeupCondition criteria) {
	VirtualUniverse.behaviorWakeupOn(this, criteria);
    }

    public final void setSchedulingBounds(Bounds region) {
	schedulingBounds = region;
    }

    public void setEnable(boolean state) {
	enable = state;
    }
}
