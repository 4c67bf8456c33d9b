package javax.media.j3d;

public abstract class Interpolator extends Behavior {

   private Alpha alpha;
   private WakeupOnElapsedFrames wakeupOnCriteria;
   protected WakeupCriterion defaultWakeupCriterion;

   /**
    * Always throws. Only the Alpha constructor builds a usable instance.
    */
   public Interpolator() {
      throw new NotImplementedException();
   }

   /**
    * Constructs a new Interpolator object with the specified alpha.
    * @param alpha the <code>Alpha</code> object that supplies the alpha values.
    */
   public Interpolator(Alpha alpha) {
      this.alpha = alpha;
   }

   /**
    * Retrieves this Interpolators Alpha object
    * @return the <code>Alpha</code> object that supplies the alpha values.
    */
   public Alpha getAlpha() {
      return alpha;
   }

   /**
    * Sets this Interpolators Alpha object
    * @param alpha the <code>Alpha</code> object to be used.
    */
   public void setAlpha(Alpha alpha) {
      this.alpha = alpha;
   }

   /**
    * Performs any initialization required by this Interpolator.  This
    * method is called when the Interpolator becomes active.
    */
   public void initialize() {
      // Alpha timing counts from the moment the behavior is activated. Alpha must be set by then,
      // or this throws NullPointerException.
      alpha.setStartTime(System.currentTimeMillis());

      // Zero elapsed frames wakes the behavior on the next frame.
      defaultWakeupCriterion = new WakeupOnElapsedFrames(0);
      wakeupOn(defaultWakeupCriterion);
   }

   public void duplicateNode(Node originalNode, boolean forceDuplicate) {
      throw new NotImplementedException();
   }
}
