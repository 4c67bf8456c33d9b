package javax.media.j3d;

/**
 * Base of everything a Shape3D can draw. modified asks the next draw to rebuild its display list.
 */
public abstract class Geometry extends NodeComponent {
    protected boolean modified;

    /**
     * Draws into the canvas's GL context; forceNewDL requests a rebuilt display list.
     */
    protected abstract void drawGeometry(Canvas3D canvas, boolean forceNewDL);
}
