/*
 * Point light extended with a direction, spread angle and concentration. The constructors chain
 * down to the seven-argument form, which hands colour, position and attenuation to PointLight and
 * keeps the rest here. Each instance also takes an index from the shared
 * VirtualUniverse.currentLight counter. Every accessor, the cloning methods and initLight throw
 * NotImplementedException, so direction, spread and concentration are set only at construction.
 */
package javax.media.j3d;

import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class SpotLight extends PointLight {
    public static final int ALLOW_SPREAD_ANGLE_WRITE = 0;
    public static final int ALLOW_SPREAD_ANGLE_READ = 1;
    public static final int ALLOW_CONCENTRATION_WRITE = 2;
    public static final int ALLOW_CONCENTRATION_READ = 3;
    public static final int ALLOW_DIRECTION_WRITE = 4;
    public static final int ALLOW_DIRECTION_READ = 5;

    private int myLight;
    private Color3f color;
    private Point3f position;
    private Point3f attenuation;
    private Vector3f direction;
    private float spreadAngle;
    private float concentration;

    public SpotLight() {
	// The defaults are white colour, origin position, zero attenuation, a direction down -Z, and a
	// spread and concentration of 0.
	this(
	new Color3f(1.0F,1.0F,1.0F), new Point3f(), new Point3f(),
	new Vector3f(0.0F,0.0F,-1.0F), 0.0F, 0.0F
	);
    }

    public SpotLight(
	Color3f color, Point3f position,
	Point3f attenuation, Vector3f direction,
	float spreadAngle, float concentration
    ) {
	// A light built without an enable flag starts enabled.
	this(
	true, color, position, attenuation,
	direction, spreadAngle, concentration
	);
    }

    public SpotLight(
	    boolean enableFlag, Color3f color,
	    Point3f position, Point3f attenuation,
	    Vector3f direction, float spreadAngle,
	    float concentration
    ) {

	super(enableFlag, color, position, attenuation);
	// The direction is copied, so later changes to the caller's vector don't turn this light; a
	// null direction throws NullPointerException here.
	this.direction = new Vector3f(direction);
	this.spreadAngle = spreadAngle;
	this.concentration = concentration;
	// Takes the current counter value and then advances it by one, so two SpotLights built one
	// after another get consecutive indices, such as 4 then 5.
	this.myLight = VirtualUniverse.currentLight;
	VirtualUniverse.currentLight++;
    }

    public final void setSpreadAngle(float spreadAngle) {
	throw new NotImplementedException();
    }

    public final float getSpreadAngle() {
	throw new NotImplementedException();
    }

    public final void setConcentration(float concentration) {
	throw new NotImplementedException();
    }
	
    public final float getConcentration() {
	throw new NotImplementedException();
    }
	    
    public final void setDirection(float x, float y, float z) {
	throw new NotImplementedException();
    }
	    
    public final void setDirection(Vector3f direction) {
	throw new NotImplementedException();
    }
    
    public final void getDirection(Vector3f direction) {
	throw new NotImplementedException();
    }

    public Node cloneNode(boolean forceDuplicate) {
	throw new NotImplementedException();
    }
    
    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
	throw new NotImplementedException();
    }

    protected void initLight(Canvas3D canvas) {
	// getGL runs before the throw, so a null canvas fails with NullPointerException rather than
	// NotImplementedException.
	canvas.getGL();
	throw new NotImplementedException();
    }

}
