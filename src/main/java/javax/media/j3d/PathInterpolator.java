package javax.media.j3d;

/**
 * PathInterpolator is an abstract class and cannot be used directly.
 * It provides the interpolation parameter for interpolators that need it.
 *
 */
public abstract class PathInterpolator extends Interpolator {

    /**
     * current interpolation value
     */
    protected float currentInterpolationValue;

    /** PathInterpolator.  Note that this constructor should not be
     * used directly!...
     * @param alpha instance of an Alpha object that
     *  represents a function of time used to compute value for 
     *  the <i>s</i> parameter used in the parametric 
     *  <code>computePathInterpolation</code> method.
     * @param interpolationKnots an array of floats defining
     *  Interpolation knots
     */
    public PathInterpolator(Alpha alpha, float[] interpolationKnots) {
        // Always throws, so no subclass of PathInterpolator can be constructed.
        throw new NotImplementedException();
    }

    /**
     * Starts at 1, so the first index read would be the second knot.
     */
    protected int currentKnotIndex = 1;

    /**
     * Get the number of elements in the each array (positions, knots and rotations).
     */
    public int getArrayLengths() {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Set the value of the knots at the given index.
     */
    public void setKnot(int index, float knot_i) {
        throw new NotImplementedException();
    }

    /**
     * Get the value of the knots at the given index.
     */
    public float getKnot(int index) {
        throw new NotImplementedException();
    }

    /*
     * Main logic to compute Path Interpolator
     * The interpolation value is used to compute intertex interpolators
     * contained in the concrete subclasses.
     */
    protected void computePathInterpolation() {
        // Always throws; currentInterpolationValue is never updated here.
        throw new NotImplementedException();
    }

    /**
     * Copies all node information from  
     * <code>originalNode</code> into the 
     * current node.  Not implemented.
     *
     * @param originalNode the original node to be copied.
     *
     * @see Node#cloneTree
     */
    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
        // Always throws instead of copying knots.
        throw new NotImplementedException();
    }
    
}
