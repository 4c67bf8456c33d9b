package javax.media.j3d;

/**
 * A leaf that places a region in the scene graph, for lights, sounds and soundscapes to share.
 */
public class BoundingLeaf extends Leaf {
}
