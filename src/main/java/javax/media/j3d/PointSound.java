package javax.media.j3d;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * A point-source sound  node component in the scene graph.
 * Not implemented.
 *
 */
public class PointSound extends Sound {

    /**
     * Specifies that this PointSound node allows read access to its
     * position information.
     */
    public static final int ALLOW_POSITION_READ = 0;

    /**
     * Specifies that this PointSound node allows write access to its
     * position information.
     */
    public static final int ALLOW_POSITION_WRITE = 1;

    /**
     * specifies that this PointSound node allows access to its information
     * for reading
     */
    public static final int ALLOW_DISTANCE_GAIN_READ = 2;

    /** 
     * specifies that this PointSound node allows access to its information
     * for writing
     */
    public static final int ALLOW_DISTANCE_GAIN_WRITE = 3;


    /**
     * Creates a point sound source with default values.
     */
    public PointSound() {
        // Always throws, so no PointSound can be constructed.
        throw new NotImplementedException();
    }

    /**
     * Modifies the position for this PointSound node.
     * @param position new position of this PointSound object.
     */
    public final void setPosition(Point3f position) {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Sets the position for this PointSound node using 
     * each argument as the new x, y, and z coordinate, respectively.
     * @param x x coordinate of new position
     * @param y y coordinate of new position
     * @param z z coordinate of new position
     */
    public final void setPosition(float x, float y, float z) {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Returns the position of this PointSound node.
     * @param position the vector that will receive the position of 
     * this PointSound.
     */
    public final void getPosition(Point3f position) {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Sets the distance gain (amplitude) array for this point sound node.
     * Distance-gain pair is interpreted as Point2f(dist, gain).
     * Distance corresponse to x and gain corresponse to y.
     * Units for distance is meters and gain is simple attenuation scalar.
     * @param distanceGain Point2f[] array to set in this sound.
     */
    public final void setDistanceGain(Point2f[] distanceGain){
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Sets the distance gain (amplitude) array for this point sound node.
     * Units for distance is meters and gain is simple attenuation scalar.
     * @param distances float[] distance array to set in this sound.
     * @param gains float[] gain array to set in this sound.
     */
    public final void setDistanceGain(float[] distances, float gains[]){
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Get the distanceGain length.
     * @return int length of the array
     */
    public final int getDistanceGainLength(){
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Returns a copy of the distance gain array for this point sound source.
     * Distance-gain pair is interpreted as Point2f(dist, gain).
     * Distance corresponse to x and gain corresponse to y.
     * Units for distance is meters and gain is simple attenuation scalar.
     * @param distanceGain Point2f[] array that will receive the pairs.
     */
    public final void getDistanceGain(Point2f[] distanceGain){
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Returns a copy of the distance gain (amplitude) array in the parameter
     * of this point sound node.
     * @param distanceArray float[] that will receive the distances in the
     * distance pairs.
     * @param gainArray float[] that will receive the gains in the
     * distance pairs.
     */
    public final void getDistanceGain(float[] distanceArray, float[] gainArray){
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Creates a new instance of the node. Not implemented.
     * @param forceDuplicate when set to true, causes the
     *  duplicateNode method to recursively descend the
     *  scene graph, duplicating all NodeComponent and Node
     *  objects connected to this node.
     * @see Node#cloneTree
     * @see #duplicateNode
     */
    public Node cloneNode(boolean forceDuplicate) {
        // Always throws.
        throw new NotImplementedException();
    }


    /**
     * Copies all node information from <code>originalNode</code> into
     * the current node.  Not implemented.
     * @param originalNode the original node to duplicate.
     * @param forceDuplicate if true, it will force the duplicate
     */
    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
        // Always throws.
        throw new NotImplementedException();
    }
}
