package javax.media.j3d;

import javax.vecmath.Color3f;

/**
 * Base of the fog leaves; the colour is black by default.
 */
public abstract class Fog extends Leaf {
    /**
     * Black until a constructor sets it; set copies the values, so the caller's colour is not
     * shared.
     */
    protected Color3f colorFog = new Color3f();

    public Fog() {
    }

    public Fog(Color3f color) {
	colorFog.set(color);
    }

    public Fog(float r, float g, float b) {
	colorFog.set(r, g, b);
    }

    protected abstract void initFog(Canvas3D canvas);
}
