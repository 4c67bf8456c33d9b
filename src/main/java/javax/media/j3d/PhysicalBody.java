package javax.media.j3d;

import javax.vecmath.Point3d;

/**
 * This defines the physical human body under tracking.  It is used
 * to define the various locations on the human used during rendering.
 *
 */

public class PhysicalBody {


    /** The left eye location within the head coordinate system.
     */
    private Point3d leftEyePosition;

    /** The right eye location within the head coordinate system.
     */
    private Point3d rightEyePosition;

    /** The left ear location within the head coordinate system.
     */
    private Point3d leftEarPosition;

    /** The right ear location within the head coordinate system.
     */
    private Point3d rightEarPosition;

    /**
     * Nominal eye height above the ground in meters; the default is 1.68.
     */
    private double heightFromGround; // In meter
    /**
     * Nominal eye distance from the screen in meters; the default is 0.4572.
     */
    private double eyeOffset; // In meter

    /** The transform from the head to head tracker coordinates.
     */
    private Transform3D headToHeadTracker;


    /**
     * Constructs a PhysicalBody object with default values.
     */
    public PhysicalBody () {
        // Use avarage adult anthropometric measuremnt as default value
        leftEyePosition = new Point3d(-0.033, 0.0, 0.0);
        // Eyes sit 0.033 m either side of the head origin, giving a 0.066 m interocular distance.
        rightEyePosition = new Point3d(0.033, 0.0, 0.0);
        // Ears are 0.08 m to each side, 0.03 m below and 0.095 m along z from the head origin.
        leftEarPosition = new Point3d(-0.08, -0.03, 0.095);
        rightEarPosition= new Point3d(0.08, -0.03, 0.095);
        heightFromGround = 1.68;
        eyeOffset = 0.4572;
	// The identity transform leaves head and tracker coordinates the same.
	headToHeadTracker = new Transform3D();
    }

    /**
     * Constructs a PhysicalBody object using the specified
     * eye positions.  Default ear positions are used.
     * @param left the position of the left eye
     * @param right the position of the right eye
     */
    public PhysicalBody (Point3d left, Point3d right) {
        // Copies the points, so later changes to the caller's objects do not affect this body.
        this.leftEyePosition = new Point3d(left);
        this.rightEyePosition = new Point3d(right);
        // If earPositions is not specified, use some default value
        this.leftEarPosition = new Point3d(-0.08, -0.03, 0.095);
        this.rightEarPosition= new Point3d(0.08, -0.03, 0.095);
        this.heightFromGround = 1.68;
        this.eyeOffset = 0.4572;
        this.headToHeadTracker = new Transform3D();
    }

    /**
     * Constructs a PhysicalBody object using the specified
     * eye and ear positions.
     * @param left the position of the left eye
     * @param right the position of the right eye
     * @param leftEar the position of the left ear
     * @param rightEar the position of the right ear
     */
    public PhysicalBody (Point3d left, Point3d right,
                         Point3d leftEar, Point3d rightEar) {
        // All four points are copied.
        this.leftEyePosition = new Point3d(left);
        this.rightEyePosition = new Point3d(right);
        this.leftEarPosition = new Point3d(leftEar);
        this.rightEarPosition = new Point3d(rightEar);
        this.heightFromGround = 1.68;
        this.eyeOffset = 0.4572;
        this.headToHeadTracker = new Transform3D();
    }

    /**
     * Copies the position of the user's left eye into the
     * Point3d argument.  This position is the location in
     * the head tracker coordinate system, specified in meters.
     * @param position the vector that will become a copy
     * of the left eye position.
     */
    public final void getLeftEyePosition(Point3d position) {
        // Copies into the caller's point, so the stored position cannot be changed through it.
        position.set(leftEyePosition);
    }

    /**
     * Sets the user's left eye position to the specified <code>point</code>.  
     * This position is the location in the head tracker coordinate system, 
     * specified in meters.
     * @param point the position of the left eye
     */
    public final void setLeftEyePosition(Point3d point) {
        // Copies the value rather than keeping the caller's reference.
        leftEyePosition.set(point);
    }

    /**
     * Copies the position of the user's right eye into the
     * Point3d argument.  This position is the location in
     * the head tracker coordinate system, specified in meters.
     * @param position the vector that will become a copy
     * of the right eye position.
     */
    public final void getRightEyePosition(Point3d position) {
        position.set(rightEyePosition);
    }

     /**
     * Sets the user's right eye position to the specified <code>point</code>.  
     * This position is the location in the head tracker coordinate system, 
     * specified in meters.
     * @param point the position of the right eye
     */
    public final void setRightEyePosition(Point3d point) {
        rightEyePosition.set(point);
    }

    /**
     * Copies the position of the user's left ear into the
     * Point3d argument.  This position is the location in
     * the head tracker coordinate system, specified in meters.
     * @param position the vector that will become a copy
     * of the left ear position.
     */
    public final void getLeftEarPosition(Point3d position) {
        position.set(leftEarPosition);
    }

    /**
     * Sets the user's left ear position to the specified <code>point</code>.  
     * This position is the location in the head tracker coordinate system,
     * specified in meters.
     * @param point the position of the left ear
     */
    public final void setLeftEarPosition(Point3d point) {
        leftEarPosition.set(point);
    }

    /**
     * Copies the position of the user's right ear into the
     * Point3d argument.  This position is the location in
     * the head tracker coordinate system, specified in meters.
     * @param position the vector that will become a copy
     * of the right ear position.
     */
    public final void getRightEarPosition(Point3d position) {
        position.set(rightEarPosition);
    }

    /**
     * Sets the user's right ear position to the specified <code>point</code>.  
     * This position is the location in the head tracker coordinate system, 
     * specified in meters.
     * @param point the position of the right ear
     */
    public final void setRightEarPosition(Point3d point) {
        rightEarPosition.set(point);
    }

    /**
     * Sets the nominal height of the user's eye off the ground, measured in
     * meters. The default value is 1.68 meters.
     *
     * @param value the nominal eye height above the ground, in meters.
     */
    public final void setNominalEyeHeightFromGround(double value) {
        this.heightFromGround = value;
    }

    /**
     * Gets the nominal height of the user's eye off the ground, measured in
     * meters.
     * @return the nominal eye height above the ground, in meters.
     * @see #setNominalEyeHeightFromGround
     */
    public final double getNominalEyeHeightFromGround() {
        return heightFromGround;
    }

    /**
     * Sets the nominal offset of the user's eye from the nominal
     * screen.
     */
    public final void setNominalEyeOffsetFromNominalScreen(double value) {
        this.eyeOffset = value;
    }

    /**
     * Gets the nominal offset of the user's eye from the nominal
     * screen.
     * @return the value of the eye offset
     * @see #setNominalEyeOffsetFromNominalScreen
     */
    public final double getNominalEyeOffsetFromNominalScreen() {
        return eyeOffset;
    }

    /**
     * Sets the transform from head to head tracker coordinates.
     * This is used to transform tracker head coordinates to Java 3D head
     * coordinates.
     * @param t the head-to-head-tracker transform.
     */
    public void setHeadToHeadTracker(Transform3D t) {
        // Copies into the existing transform; later changes to t do not affect it.
        headToHeadTracker.set(t);
    }

    /**
     * Gets the transform from head to head tracker coordinates.
     * @param t the head-to-head-tracker transform.
     */
    public void getHeadToHeadTracker(Transform3D t) {
        // Writes into the caller's transform so the internal one stays private.
        t.set(headToHeadTracker);
    }

    /**
     * Returns a string describing this PhysicalBody.
     * @return a text description of this PhysicalBody
     */
    public String toString() {
        // Only the eye and ear positions are listed; heights and the transform are left out.
        return super.toString() +
        "\nleftEyePosition : " + leftEyePosition +
        "\nrightEyePosition : " + rightEyePosition +
        "\nleftEarPosition : " + leftEarPosition +
        "\nrightEarPosition : " + rightEarPosition;
    }
}
