package javax.media.j3d;

/**
 * Each accessor here allows access if its capability bit is set, or if the node is neither live
 * nor compiled. Otherwise it throws CapabilityNotSetException. The non-short-circuit | and & mean
 * getCapability runs every time.
 */
public class Shape3D extends Leaf {
    public static final int ALLOW_APPEARANCE_READ = 14;
    public static final int ALLOW_APPEARANCE_WRITE = 15;
    public static final int ALLOW_GEOMETRY_READ = 12;
    public static final int ALLOW_GEOMETRY_WRITE = 13;
    public static final int ALLOW_COLLISION_BOUNDS_READ = 16;
    public static final int ALLOW_COLLISION_BOUNDS_WRITE = 17;
    private Geometry geometry;
    private Appearance appearance;
    /** Drawn for a null appearance; one for all shapes, so it asks no rebuild on every draw. */
    private static final Appearance DEFAULT_APPEARANCE = new Appearance();
    private Bounds collisionBounds;

    /**
     * Geometry starts null and appearance starts as a fresh Appearance. drawShape dereferences
     * both, so geometry must be set before the shape is drawn.
     */
    public Shape3D() {
	geometry = null;
	appearance = new Appearance();
    }
    
    public Shape3D(Geometry g) {
	geometry = g;
	appearance = new Appearance();
    }
    
    /**
     * The caller's Appearance is kept as passed and is not replaced by a default; drawShape uses
     * default attributes for a null.
     */
    public Shape3D(Geometry g, Appearance a) {
	appearance = a;
	geometry = g;
    }
    
    public final void setCollisionBounds(Bounds bounds) {
	if (getCapability(ALLOW_COLLISION_BOUNDS_WRITE) | (!isLive()&!isCompiled())) {
	    this.collisionBounds = bounds;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }

    public final Bounds getCollisionBounds() {
	if ( getCapability(ALLOW_COLLISION_BOUNDS_READ) | (!isLive()&!isCompiled()) ) {
	    return collisionBounds;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }

    public final void setGeometry(Geometry g) {
	if ( getCapability(ALLOW_GEOMETRY_WRITE) | (!isLive()&!isCompiled()) ) {
	    geometry = g;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    
    public final Geometry getGeometry() {
	if ( getCapability(ALLOW_GEOMETRY_READ) | (!isLive()&!isCompiled()) ) {
	    return geometry;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }

    public final void setAppearance(Appearance appearance) {
	if ( getCapability(ALLOW_APPEARANCE_WRITE) | (!isLive()&!isCompiled()) ) {
	    this.appearance = appearance;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    
    public final Appearance getAppearance() {
	if ( getCapability(ALLOW_APPEARANCE_READ) | (!isLive()&!isCompiled()) ) {
	    return appearance;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }

    public boolean intersect(SceneGraphPath path, PickShape pickShape) {
	throw new NotImplementedException();
    }

    public boolean intersect(SceneGraphPath path, PickRay pickRay, double[] distance) {
	throw new NotImplementedException();
    }
    
    public Node cloneNode(boolean forceDuplicate) {
	throw new NotImplementedException();
    }
    
    public void duplicateNode(Node originalNode, boolean forceDuplicate) {
	throw new NotImplementedException();
    }

    /**
     * Appearance state is issued before geometry; a null appearance draws with the default
     * attributes and a null geometry draws nothing. A pending appearance change is handed to the
     * geometry as its own modified flag and then cleared, so drawGeometry sees it exactly once.
     */
    protected final void drawShape(Canvas3D c, boolean forceNewDL) {
	if (geometry == null)
	    return;
	Appearance look = appearance != null ? appearance : DEFAULT_APPEARANCE;
	look.drawAppearance(c);
	if (look.modified) {
	    geometry.modified = true;
	    look.modified = false;
	}
	geometry.drawGeometry(c, forceNewDL);
    }
}
