package javax.media.j3d;

import java.util.Vector;

/** 
 * This defines the sensor configuration of the physical environment
 * under tracking.
 */


public class PhysicalEnvironment {

    /** The transform from the origin of the coexistence coordinate system
     * to the tracker base coordinate system.
     */
    private Transform3D trackerBase;

    /** A Boolean indicating whether or not the head tracker is
     *  available for our user
     */
    private boolean trackingAvailable;

    /** A Vector containing all the sensors
     */
    private Vector sensors;

    /** A List of the input devices currently in use
     */
    private Vector inputDeviceList;

    /**
     * Defaults to 2 in the constructor; any int is accepted by the setter.
     */
    private int policy;

    /**
     * Never read; getSensorCount reports the vector size instead.
     */
    private int sensorCount = 3;

    private int headIndex;
    private int rightHandIndex;
    private int leftHandIndex;

    private int dominantHandIndex;
    private int nondominantHandIndex;

    /**
     * Constructor for PhysicalEnvironment objects.
     */
    public PhysicalEnvironment() {
        // The vector starts empty, so getSensor throws ArrayIndexOutOfBoundsException for every
        // index until sensors are added.
        sensors = new Vector(5);
        headIndex = 0;
        rightHandIndex = 1;
        leftHandIndex = 2;

        // The right hand is dominant by default.
        dominantHandIndex = rightHandIndex;
        nondominantHandIndex = leftHandIndex;

	trackingAvailable = false;
        inputDeviceList = new Vector(2);
	trackerBase = new Transform3D();
	policy = 2;
    }

    /**
     * Sets the trackerBase to coexistence coordinate transformation.
     * This defines the tracker base coordinate system in coexistence
     * coordinates.
     * @param transform defines the translation, scale and orientation
     * of how to transform the tracker space into the coexistence 
     * space.
     */
    public void setCoexistenceToTrackerBase(Transform3D transform) {
    	// Should set the new transform to trackerBase
	trackerBase = new Transform3D(transform);
    }


    /**
     * Gets the trackerBase to coexistence coordinate transformation.
     * Defines the tracker base coordinate system in coexistence coordinates.
     * @param transform receives the translation, scale and orientation
     * for trackerBase
     */
    public void getCoexistenceToTrackerBase(Transform3D transform) {
    	// Copy trackerBase into the given transform
	if (transform != null) {
	    // A null argument is ignored rather than throwing.
	    transform.set(trackerBase);
	}
    }


    /**
     * Returns true if head tracker is available, otherwise returns false.
     * @return true if the head tracker exists that can track the user's
     * head, and is available for use by Java 3D.
     */
    public boolean getTrackingAvailable() {
        return trackingAvailable;
    }

    /**
     * Sets the policy for how the view platform will be updated to
     * satisfy the &quot;centerInPworld&quot; request.
     */
    public void setCoexistenceCenterInPworldPolicy(int policy) {
        this.policy = policy;
    }

    /**
     * Returns the policy for how the view platform will
     * be updated to satisfy the &quot;centerInPworld&quot; request. 
     *
     * @see #setCoexistenceCenterInPworldPolicy
     */
    public int getCoexistenceInPworldPolicy() {
        return policy;
    }

    public int getSensorCount() {
        // Counts sensors actually stored, 0 after construction.
        return sensors.size();
    }

    /**
     * Does nothing; the sensor count is unchanged.
     */
    public void setSensorCount(int number) {
    }

    public Sensor getSensor(int sIndex) {
        // Throws ArrayIndexOutOfBoundsException when sIndex is outside 0 to size-1.
        return (Sensor)sensors.elementAt(sIndex);
    }

}
