/*
 * Produces a time-driven value from 0 to 1 for animation: the constructor records a wall-clock
 * start and builds a table of one cycle's values, and value() maps elapsed milliseconds onto that
 * table. The table holds only the phases the mode bitmask enables, shaped linearly or as a sigmoid
 * depending on the ramp durations. Setters for the mode, a phase duration or a ramp duration
 * rebuild the table, while trigger time, phase delay, loop count and start time are read live by
 * value(). When a finite loop count runs out, value() latches the finished flag and returns 0 from
 * then on.
 */
package javax.media.j3d;

public class Alpha  {
  public static final int INCREASING_ENABLE = 0x1;
  public static final int DECREASING_ENABLE = 0x2;

  /**
   * Table slots per millisecond of cycle time, i.e. 60 per second; both the table size and
   * value()'s index multiply milliseconds by it.
   */
  static final float FPS = 0.06f;

  private int loopCount, mode, currentMode;
  private long triggerTime, phaseDelayDuration,
    increasingAlphaDuration, increasingAlphaRampDuration,
    alphaAtOneDuration, decreasingAlphaDuration,
    decreasingAlphaRampDuration, alphaAtZeroDuration;

  /**
   * Wall-clock millisecond origin that value() subtracts from the current time.
   */
  private long startTime;
  /**
   * Set by value() when the loop count is used up; no method here sets it back to false.
   */
  private boolean isFinished;
  private float[] oneCycle;
  private long oneCycleDuration;


  public Alpha(int loopCount, int mode, long triggerTime,
	long phaseDelayDuration, long increasingAlphaDuration,
	long increasingAlphaRampDuration, long alphaAtOneDuration,
	long decreasingAlphaDuration, long decreasingAlphaRampDuration,
	long alphaAtZeroDuration) {
    this.loopCount = loopCount;
    this.triggerTime = triggerTime;
    this.phaseDelayDuration = phaseDelayDuration;
    this.increasingAlphaDuration = increasingAlphaDuration;
    this.increasingAlphaRampDuration = increasingAlphaRampDuration;
    this.alphaAtOneDuration = alphaAtOneDuration;
    this.decreasingAlphaDuration = decreasingAlphaDuration;
    this.decreasingAlphaRampDuration = decreasingAlphaRampDuration;
    this.alphaAtZeroDuration = alphaAtZeroDuration;
    this.mode = mode;

    // Cycle length covers the increasing, at-one, decreasing and at-zero phases; the table below
    // keeps those of them that the mode enables. The ramp durations and the phase delay are not
    // part of this sum.
    this.oneCycleDuration = increasingAlphaDuration +
	    alphaAtOneDuration + decreasingAlphaDuration +
	    alphaAtZeroDuration;

    this.startTime = System.currentTimeMillis();
    // Replaces the sum above with the enabled phases only, e.g. INCREASING_ENABLE with a 1000 ms
    // rise and 500 ms at zero gives a 1000 ms cycle.
    preCalculateAlphaValues();

  }

  /**
   * Repeats forever with a one-second linear rise: 61 slots, of which value() reads slots 0 to 59.
   */
  public Alpha() {
    this(-1, INCREASING_ENABLE, 0, 0, 1000, 0, 0, 0, 0, 0);
  }

  public Alpha(int loopCount, long trigger,
	long phase,long incAlphaDuration, long incRampDuration,
	long aAlphaON) {
    this(loopCount, INCREASING_ENABLE,trigger ,phase,
	    incAlphaDuration, incRampDuration,
	    aAlphaON, 0, 0, 0);
  }

  public Alpha(int loopCount, long incAlphaDuration) {
    this(loopCount, INCREASING_ENABLE, 0, 0, incAlphaDuration, 0, 0, 0,
	    0, 0);
  }

  public float value() {

    long now = System.currentTimeMillis();

      if (!finished()) {
      long timeIntoLoop;

      // Before the trigger time and phase delay have both passed, this is negative and value()
      // returns 0.
      timeIntoLoop = (now - startTime) - triggerTime -
	phaseDelayDuration;

    if (timeIntoLoop < 0)
      return 0.0F;

      // With -1 the time wraps forever, e.g. 2500 ms into a 1000 ms cycle reads slot 500*0.06 =
      // 30, which for the default rise is 30/60 = 0.5.
      if (loopCount == -1) {
	int idx = (int) ((timeIntoLoop%oneCycleDuration)*FPS);
	return oneCycle[idx];
      } else if (timeIntoLoop / oneCycleDuration < loopCount) {
	int idx = (int) ((timeIntoLoop%oneCycleDuration)*FPS);
	return oneCycle[idx];
      } else {
	isFinished = true;
      }
    }

    return 0.0F;

  }

  public float value(long when) {

    throw new NotImplementedException();

  }
  public long getStartTime() {

      return startTime;

  }
  /**
   * Moves the timeline origin without rebuilding the table or clearing the finished flag.
   */
  public void setStartTime(long start) {

      startTime = start;

  }

  public int getLoopCount() {
    return loopCount;
  }
  public void setLoopCount(int loopCount) {
    this.loopCount = loopCount;
  }
  public int getMode() {
    return mode;
  }
  public void setMode(int mode) {
    this.mode = mode;
    // The mode decides which phases enter the table, so oneCycle must be rebuilt here.
    preCalculateAlphaValues();
  }
  public long getTriggerTime() {
    return triggerTime;
  }
  public void setTriggerTime(long triggerTime) {
    this.triggerTime = triggerTime;
  }
  public long getPhaseDelayDuration() {
    return phaseDelayDuration;
  }
  public void setPhaseDelayDuration(long phaseDelayDuration) {
    this.phaseDelayDuration = phaseDelayDuration;
  }
  public long getIncreasingAlphaDuration() {
    return increasingAlphaDuration;
  }
  public void setIncreasingAlphaDuration(long increasingAlphaDuration) {
    this.increasingAlphaDuration= increasingAlphaDuration;
    preCalculateAlphaValues();
  }
  public long getIncreasingAlphaRampDuration() {
    return increasingAlphaRampDuration;
  }

  public void setIncreasingAlphaRampDuration(
	long increasingAlphaRampDuration) {
    this.increasingAlphaRampDuration= increasingAlphaRampDuration;
    preCalculateAlphaValues();
  }

  public long getAlphaAtOneDuration() {
    return alphaAtOneDuration;
  }
  public void setAlphAtOneDuration(long alphaAtOneDuration) {
    this.alphaAtOneDuration= alphaAtOneDuration;
    preCalculateAlphaValues();
  }

  public long getDecreasingAlphaDuration() {
    return decreasingAlphaDuration;
  }

  public void setDecreasingAlphaDuration(long decreasingAlphaDuration) {
    this.decreasingAlphaDuration= decreasingAlphaDuration;
    preCalculateAlphaValues();
  }

  public long getDecreasingAlphaRampDuration() {
    return decreasingAlphaRampDuration;
  }
  public void setDecreasingAlphaRampDuration(
	long decreasingAlphaRampDuration) {
    this.decreasingAlphaRampDuration= decreasingAlphaRampDuration;
    preCalculateAlphaValues();
  }
  public long getAlphaAtZeroDuration() {
    return alphaAtZeroDuration;
  }
  public void setAlphAtZeroDuration(long alphaAtZeroDuration) {
    this.alphaAtZeroDuration= alphaAtZeroDuration;
    preCalculateAlphaValues();
  }
  public boolean finished() {

    return isFinished;

  }

  /**
   * Fills oneCycle in phase order, with i as a write index shared by all four loops, so each phase
   * starts where the previous one stopped; each phase gets floor(duration*FPS) slots.
   */
  private void preCalculateAlphaValues() {

    int i,j;

    // Only the enabled phases make up the cycle: the rise and alpha at one for INCREASING_ENABLE,
    // the fall and alpha at zero for DECREASING_ENABLE.
    long increasing = (mode & INCREASING_ENABLE) != 0 ? increasingAlphaDuration : 0;
    long atOne = (mode & INCREASING_ENABLE) != 0 ? alphaAtOneDuration : 0;
    long decreasing = (mode & DECREASING_ENABLE) != 0 ? decreasingAlphaDuration : 0;
    long atZero = (mode & DECREASING_ENABLE) != 0 ? alphaAtZeroDuration : 0;

    // the cycle length must follow the current phase durations
    oneCycleDuration = increasing + atOne + decreasing + atZero;

    // Ceil plus one leaves room for the floor-sized phases, e.g. 1000 ms gives 61 slots with 60
    // written.
    oneCycle = new float[((int)Math.ceil(oneCycleDuration*FPS))+1];

    i = 0;

    // increasing Alpha
    int increasingCnt = (int) Math.floor(increasing*FPS);

    // Linear rise j/cnt starts at 0 and ends one step short of 1, e.g. 60 slots end at 59/60.
    if (increasingAlphaRampDuration == 0) {
	for (j = 0; j<increasingCnt; j++,i++) {
	    oneCycle[i] = ((float)j)/increasingCnt;
	}
    } else {
	for (j = 0; j<increasingCnt; j++,i++) {
	    //sigmoid function f(x) = 1/(1+exp(-x))
	    double val = 20.0f/(increasingCnt-1)*j - 10.0f;
	    // Sigmoid input runs from -10 to 10 across the phase, scaled by the ramp-to-duration
	    // ratio; long division makes a ramp shorter than the phase give a factor of 1.
	    val = val * Math.max(1.0,
		(increasingAlphaRampDuration/increasingAlphaDuration));
	    // About 0.00005 at the first slot, 0.5 in the middle, near 1 at the last.
	    val = 1/(1+Math.exp(-val));
	    oneCycle[i] = (float)val;
	}
    }

    // alpha At One
    int aaoCnt = (int) Math.floor(atOne*FPS);
	for (j = 0; j<aaoCnt; j++,i++) {
	    oneCycle[i] = 1;
	}

    // decreasing alpha

    int decreasingCnt = (int) Math.floor(decreasing*FPS);

    if (decreasingAlphaRampDuration == 0) {
	for (j = 0; j<decreasingCnt; j++,i++) {
	    // Dividing by cnt-1 makes the fall run from exactly 1 to exactly 0, e.g. 60 slots step by
	    // 1/59.
	    oneCycle[i] = 1.0f - ((float)j)/(decreasingCnt-1);
	  }
    } else {
	for (j = 0; j<decreasingCnt; j++,i++) {
	    //sigmoid function f(x) = 1/(1+exp(-x))
	    double val = 20.0f/(decreasingCnt-1)*j - 10.0f;
	    val = val * Math.max(1.0,
		(decreasingAlphaRampDuration/decreasingAlphaDuration));
	    // exp(val) mirrors the rising curve, so the fall goes from near 1 to near 0.
	    val = 1/(1+Math.exp(val));
	    oneCycle[i] = (float)val;
	}
    }

    // alpha At Zero
    int aaoZeroCnt = (int) Math.floor(atZero*FPS);
	// Without DECREASING_ENABLE, this hold and the fall get no slots.
	for (j = 0; j<aaoZeroCnt;j++,i++) {
	    oneCycle[i] = 0;
    }

    // Phases that are not whole table steps leave the last slots, which keep the last value.
    for (; i < oneCycle.length; i++)
	oneCycle[i] = i > 0 ? oneCycle[i - 1] : 0;
  }
}
