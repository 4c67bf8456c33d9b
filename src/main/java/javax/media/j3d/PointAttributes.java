package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

/**
 * PointAttributes contains modes that control how point primitives are rendered.
 *
 */

public class PointAttributes extends NodeComponent {
    /** Indicates that reading point size is allowed.
     */
    public static final int ALLOW_SIZE_READ = 0;


    /** Indicates that writing point size is allowed.
     */
    public static final int ALLOW_SIZE_WRITE = 1;

    /**
     * Specifies that this PointAttributes object allows access to its 
     * point antialiasing enable flag 
     * for reading.
     */
    public static final int ALLOW_ANTIALIASING_READ = 2;

    /**
     * Specifies that this PointAttributes object allows 
     * point antialiasing enable flag to be written.
     */
    public static final int ALLOW_ANTIALIASING_WRITE = 3;
    
    /**
     * False unless enabled in the constructor or through the setter.
     */
    private boolean pointAntialiasing; 
    /**
     * In pixels; the default constructor uses 1.0.
     */
    private float pointSize;
    
    /**
     * Constructs an PointAttributes object with default parameters
     * The default values are:
     * <ul>
     * point size = 1.0<br>
     * anti-aliasing = false<br>
     * </ul>
     */
    public PointAttributes () {
        this(1.0f, false);
    }

    /**
     * Constructs a PointAttributes object with values as specified
     * in the parameter list.
     * @param pointSize pointSize width in pixels
     * @param pointAntialiasingEnable a flag that indicates whether
     *  to perform point anti-aliasing computation
     */
    public PointAttributes(float pointSize, boolean pointAntialiasingEnable) {
        this.pointSize = pointSize;
        this.pointAntialiasing = pointAntialiasingEnable;
    }
    
    /**
     * Sets the size of points, measured in pixels.
     * @param pointSize size of points, measured in pixels.
     * @exception CapabilityNotSetException if appropriate capability is
     * not set and this object is part of live or compiled scene graph.
     */
    public final void setPointSize(float pointSize) {
        // Writing is allowed when the capability is set or the object is neither live nor
        // compiled.
        if ((getCapability(ALLOW_SIZE_WRITE) | 
		    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();

        this.pointSize = pointSize;
    }
    
    /**
     * Returns the size of points, measured in pixels.
     * @return the current size of points in pixels.
     * @exception CapabilityNotSetException if appropriate capability is
     * not set.
     */
    public final float getPointSize() {
        // Reading follows the same rule, using ALLOW_SIZE_READ.
        if ((getCapability(ALLOW_SIZE_READ) | 
		    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();

        return pointSize;
    }


    /**
    * Enables point anti-aliasing computation
    * @param pointAntialiasing true if point antialiasing enable, false if disable
    */
    public final void setPointAntialiasingEnable(boolean pointAntialiasing) {
        // Antialiasing writes need ALLOW_ANTIALIASING_WRITE once live or compiled.
        if ((getCapability(ALLOW_ANTIALIASING_WRITE) | 
		    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();

        this.pointAntialiasing = pointAntialiasing;
    }

    /**
    * Get the point antialiasing flag 
    * @return true if point antialiasing is enable, false otherwise
    */
    public final boolean getPointAntialiasingEnable() {
        if ((getCapability(ALLOW_ANTIALIASING_READ) | 
		    ((isLive() | isCompiled()) == false)) == false)
            throw new CapabilityNotSetException();

        return pointAntialiasing;
    }

    /**
     * Returns a copy of this PointAttributes object. Not implemented.
     *
     * @return new cloned PointAttributes object
     * @see NodeComponent#setDuplicateOnCloneTree
     * @see Node#cloneTree
     */
    public NodeComponent cloneNodeComponent() {
      // Always throws.
      throw new NotImplementedException();
    }

    /**
     * Copies all PointAttributes information from the originalNodeComponent
     * into the current PointAttributes object.  Not implemented.
     * @param originalNodeComponent the original node to duplicate.
     * @see Node#cloneTree
     */
    public void duplicateNodeComponent(NodeComponent originalNodeComponent){
        // Always throws.
        throw new NotImplementedException();
    }

    protected void initPointAttributes(Canvas3D cv) {
        GLFunc gl = cv.getGL();

        // Sets state on the canvas's GL context, so it lasts until another attribute changes it.
        gl.glPointSize(pointSize);

        if (pointAntialiasing) {
	    // Smoothing is switched explicitly both ways so state left from earlier geometry does not
	    // carry over.
	    gl.glEnable(GLEnum.GL_POINT_SMOOTH);
	}
        else {
	    gl.glDisable(GLEnum.GL_POINT_SMOOTH);
        }
    }                     
}
