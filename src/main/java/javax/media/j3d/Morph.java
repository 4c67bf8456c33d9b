/*
 * Leaf declaring read/write capability pairs for its geometry arrays, appearance, weights and
 * collision bounds, and every constructor and method throws NotImplementedException, so
 * constructing one fails at once.
 */
package javax.media.j3d;

public class Morph extends Leaf {

    /**
     * Indices 0 to 7 pair up as read then write: geometry arrays 0 and 1, appearance 2 and 3,
     * weights 4 and 5, collision bounds 6 and 7.
     */
    public static final int ALLOW_GEOMETRY_ARRAY_READ = 0;
    public static final int ALLOW_GEOMETRY_ARRAY_WRITE = 1;
    public static final int ALLOW_APPEARANCE_READ = 2;
    public static final int ALLOW_APPEARANCE_WRITE = 3;
    public static final int ALLOW_WEIGHTS_READ = 4;
    public static final int ALLOW_WEIGHTS_WRITE = 5;
    public static final int ALLOW_COLLISION_BOUNDS_READ = 6;
    public static final int ALLOW_COLLISION_BOUNDS_WRITE = 7;

    public Morph(GeometryArray geometryArrays[]) {
        throw new NotImplementedException();
    }

    public Morph(GeometryArray geometryArrays[], Appearance appearance) {
        throw new NotImplementedException();
    }

    public final void setCollisionBounds(Bounds bounds) {
        throw new NotImplementedException();
    }

    public final Bounds getCollisionBounds() {
        throw new NotImplementedException();
    }

    public final void setGeometryArrays(GeometryArray geometryArrays[]) {
        throw new NotImplementedException();
    }

    public final GeometryArray getGeometryArray(int geometryArrayIndex) {
        throw new NotImplementedException();
    }

    public final void setAppearance(Appearance appearance) {
        throw new NotImplementedException();
    }

    public final Appearance getAppearance() {
        throw new NotImplementedException();
    }

    public boolean intersect(SceneGraphPath scenegraphPath, PickShape pickShape) {
        throw new NotImplementedException();
    }

    /**
     * This overload takes a PickRay and a dist array along with the SceneGraphPath, while the
     * other accepts any PickShape.
     */
    public boolean intersect(SceneGraphPath scenegraphPath, PickRay pickRay, double dist[]) {
        throw new NotImplementedException();
    }

    public final void setWeights(double weight[]) {
        throw new NotImplementedException();
    }

    public final double[] getWeights() {
        throw new NotImplementedException();
    }

    public Node cloneNode(boolean forceDuplicate) {
        throw new NotImplementedException();
    }

    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
        throw new NotImplementedException();
    }

}
