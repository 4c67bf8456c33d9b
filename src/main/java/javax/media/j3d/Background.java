package javax.media.j3d;

import gl4java.GLFunc;

import javax.vecmath.Color3f;

/**
 * A solid background colour. Canvas3D clears each frame before it walks the scene, so this only
 * sets the colour of the next clear and never erases what is drawn.
 */
public class Background extends Leaf {
    private Color3f color;
    private Bounds applicationBounds;

    public Background(Color3f color) {
	// Copied, so later changes to the caller's colour do not reach the background.
	this.color = new Color3f(color);
    }

    public final void setApplicationBounds(Bounds region) {
	applicationBounds = region;
    }

    protected void clearBackground(Canvas3D canvas) {
	GLFunc gl = canvas.getGL();
	// Alpha is always 1, so the cleared frame is opaque.
	gl.glClearColor(color.x, color.y, color.z, 1.0f);
    }
}
