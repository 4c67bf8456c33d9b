/*
 * Holds immediate-mode rendering state for one Canvas3D. Appearance, background, fog and the model
 * transform are kept in fields through plain setters and getters, and clear passes the parent
 * canvas to the stored background so it can be cleared. Lights, sounds, hi-res position, aural
 * attributes, drawing and raster reads all throw NotImplementedException.
 */
package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

public class GraphicsContext3D
{
    private Canvas3D parent;
    private Background background;
    private Appearance appearance;
    private Shape3D shape;
    private Transform3D modelTransform;
    private Geometry geometry;
    private Fog fog;
    private Vector lightList;
    private Raster raster;
    private HiResCoord hiRes;
    private AuralAttributes auralAttributes;
    private Vector soundList;
    
    /**
     * Protected, so instances come from this package or from subclasses. The canvas passed here is
     * fixed for the life of the context and is the canvas that clear works on.
     */
    protected GraphicsContext3D(Canvas3D parent)
    {
	this.parent = parent;
    }

    public final Canvas3D getCanvas3D()
    {
	return parent;
    }

    public final void setAppearance(Appearance a)
    {
	// The appearance, background and fog setters store the caller's object, so later changes the
	// caller makes to it are seen here. A null argument is accepted and simply stored.
	appearance = a;
    }

    public final Appearance getAppearance()
    {
	return appearance;
    }

    public final void setBackground(Background bg)
    {
	background = bg;
    }

    public final Background getBackground()
    {
	return background;
    }

    public final void setFog(Fog fog)
    {
	this.fog = fog;
    }

    public final Fog getFog()
    {
	return fog;
    }

    public final void setLight(Light light, int index)
    {
	throw new NotImplementedException();
    }

    public final void insertLight(Light light, int index)
    {
	throw new NotImplementedException();
    }

    public final void removeLight(int index)
    {
	throw new NotImplementedException();
    }

    public final Light getLight(int index)
    {
	throw new NotImplementedException();
    }

    public final Enumeration getAllLights()
    {
	throw new NotImplementedException();
    }

    public final void addLight(Light light)
    {
	throw new NotImplementedException();
    }

    public final int numLights()
    {
	throw new NotImplementedException();
    }

    public void setHiRes(int[] xCoord, int[] yCoord, int[] zCoord)
    {
	throw new NotImplementedException();
    }

    public void setHiRes(HiResCoord hiRes)
    {
	throw new NotImplementedException();
    }

    public void getHiRes(HiResCoord hiRes)
    {
	throw new NotImplementedException();
    }

    public void setModelTransform(Transform3D transform)
    {
	// Unlike the other setters, this takes a copy through the Transform3D copy constructor, so
	// changing the caller's transform afterwards leaves the context's model transform unchanged.
	modelTransform = new Transform3D (transform);
    }

    public void multiplyModelTransform(Transform3D transform)
    {
	throw new NotImplementedException();
    }

    public void getModelTransform(Transform3D transform)
    {
	Transform3D trans = modelTransform;
	// TODO: Get the current transform path
    }

    public final void setSound(Sound sound, int index)
    {
	throw new NotImplementedException();
    }

    public final void insertSound(Sound sound, int index)
    {
	throw new NotImplementedException();
    }

    public final void removeSound(int index)
    {
	throw new NotImplementedException();
    }

    public final Sound getSound(int index)
    {
	throw new NotImplementedException();
    }

    public final Enumeration getAllSounds()
    {
	throw new NotImplementedException();
    }

    public final void addSound(Sound sound)
    {
	throw new NotImplementedException();
    }

    public final int numSounds()
    {
	throw new NotImplementedException();
    }

    public final boolean isSoundPlaying(int index)
    {
	throw new NotImplementedException();
    }

    public final void setAuralAttributes(AuralAttributes attributes)
    {
	throw new NotImplementedException();
    }

    public final AuralAttributes getAuralAttributes()
    {
	throw new NotImplementedException();
    }

    public final void clear()
    {
	// Needs an earlier setBackground with a non-null value; otherwise background is null and this
	// line throws NullPointerException.
	background.clearBackground(parent);
    }

    public final void draw(Geometry geometry)
    {
	throw new NotImplementedException();
    }

    public final void draw(Shape3D shape)
    {
	throw new NotImplementedException();
    }

    public final void readRaster(Raster raster)
    {
	throw new NotImplementedException();
    }
}
