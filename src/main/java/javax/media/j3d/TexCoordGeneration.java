/*
 * Holds a texture-coordinate generation setup, made of a mode, a format, up to three plane
 * equations and an enable flag, and loads it into OpenGL through gl4java when
 * initTexCoordGeneration is called with a canvas. The constructors chain to the five-argument
 * form. Only the plane S setter and the three plane getters work; the other setters and getters
 * throw NotImplementedException. Plane values pass from the fields into a four-float array and on
 * to glTexGenfv.
 */
package javax.media.j3d;

import javax.vecmath.Vector4f;

import gl4java.GLEnum;
import gl4java.GLFunc;

public class TexCoordGeneration extends NodeComponent {
    public static final int ALLOW_ENABLE_READ = 0;
    public static final int ALLOW_ENABLE_WRITE = 1;
    public static final int ALLOW_FORMAT_READ = 2;
    public static final int ALLOW_MODE_READ = 3;
    public static final int ALLOW_PLANE_READ = 4;

    public final static int OBJECT_LINEAR = 5;
    public final static int EYE_LINEAR = 6;
    public final static int SPHERE_MAP = 7;

    public final static int TEXTURE_COORDINATE_2 = 8;
    public final static int TEXTURE_COORDINATE_3 = 9;

    private boolean enable;
    private int genMode;
    private int format;
    private Vector4f planeS;
    private Vector4f planeT;
    private Vector4f planeR;

    public TexCoordGeneration() {
	// The no-arg form leaves all three planes null, so OBJECT_LINEAR later generates nothing and
	// the plane getters throw NullPointerException.
	this(
	OBJECT_LINEAR, TEXTURE_COORDINATE_2, null, null, null
	);
    }

    public TexCoordGeneration(int genMode, int format) {
	// Missing planes are filled with zero vectors, all four components 0, rather than null.
	this(
	genMode, format,
	new Vector4f(), new Vector4f(), new Vector4f()
	);
    }

    public TexCoordGeneration(int genMode, int format, Vector4f planeS) {
	this(
	genMode, format,
	planeS, new Vector4f(), new Vector4f()
	);
    }

    public TexCoordGeneration(int genMode, int format, Vector4f planeS, Vector4f planeT) {
	this(
	genMode, format,
	planeS, planeT, new Vector4f()
	);
    }
	    
    public TexCoordGeneration(
	    int genMode, int format,
	    Vector4f planeS, Vector4f planeT,
	    Vector4f planeR
    ) {
	this.genMode = genMode;
	this.format = format;
	this.planeS = planeS;
	this.planeT = planeT;
	this.planeR = planeR;
	// Generation is always enabled at construction, and setEnable throws, so it stays on.
	this.enable = true;
	// Each construction prints all three planes to standard output; a null plane prints as null.
	System.out.println("S: " + planeS);
	System.out.println("T: " + planeT);
	System.out.println("R: " + planeR);		   
    }

    public final void setEnable(boolean enable) {
	throw new NotImplementedException();
    }

    public final boolean getEnable() {
	throw new NotImplementedException();
    }

    public final void setFormat(int format) {
	throw new NotImplementedException();
    }

    public final int getFormat() {
	throw new NotImplementedException();
    }
    public final void setGenMode(int genMode) {
	throw new NotImplementedException();
    }

    public final int getGenMode() {
	throw new NotImplementedException();
    }
    public final void setPlaneS(Vector4f plane) {
	// The plane can be written only before the node is live or compiled. No write capability
	// exists, so after that the call always throws RestrictedAccessException. The vector is stored
	// by reference.
	if (!isLive() & !isCompiled()) {
	    planeS = plane;
	    return;
	}
	throw new RestrictedAccessException();
    }
    public final void getPlaneS(Vector4f plane) {
	if ( getCapability(ALLOW_PLANE_READ) | (!isLive()&!isCompiled()) ) {
	    // Copies the plane one component at a time into the caller's vector rather than handing
	    // out the field.
	    plane.x = planeS.x;
	    plane.y = planeS.y;
	    plane.z = planeS.z;
	    plane.w = planeS.w;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    public final void setPlaneT(Vector4f plane) {
	throw new NotImplementedException();
    }
    public final void getPlaneT(Vector4f plane) {
	if ( getCapability(ALLOW_PLANE_READ) | (!isLive()&!isCompiled()) ) {
	    plane.x = planeT.x;
	    plane.y = planeT.y;
	    plane.z = planeT.z;
	    plane.w = planeT.w;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
    public final void setPlaneR(Vector4f plane) {
	throw new NotImplementedException();
    }
    public final void getPlaneR(Vector4f plane) {
	if ( getCapability(ALLOW_PLANE_READ) | (!isLive()&!isCompiled()) ) {
	    plane.x = planeR.x;
	    plane.y = planeR.y;
	    plane.z = planeR.z;
	    plane.w = planeR.w;
	}
	else {
	    throw new CapabilityNotSetException();
	}
    }
	    
    public NodeComponent cloneNodeComponent() {
	throw new NotImplementedException();
    }
	    
    public void duplicateNodeComponent(NodeComponent originalNodeComp) {
	throw new NotImplementedException();
    }

    protected void initTexCoordGeneration(Canvas3D canvas) {
	GLFunc gl = canvas.getGL();
	
	// One array serves every plane: each branch overwrites all four entries before glTexGenfv,
	// which reads them at the time of the call.
	float params[] = new float[4];
	
	// A genMode other than the three constants matches no case and makes no GL calls.
	switch (genMode) {
	    case OBJECT_LINEAR:
		// Each coordinate is set up only if its plane is non-null. The format is not read here, so
		// planeR is loaded even with TEXTURE_COORDINATE_2.
		if (planeS != null) {
		    params[0] = planeS.x;
		    params[1] = planeS.y;
		    params[2] = planeS.z;
		    params[3] = planeS.w;
		    gl.glTexGeni(GLEnum.GL_S,
				GLEnum.GL_TEXTURE_GEN_MODE,
				GLEnum.GL_OBJECT_LINEAR);
		    gl.glTexGenfv(GLEnum.GL_S,
				 GLEnum.GL_OBJECT_PLANE,
				 params);
		    // When enable is false, the mode and plane are still loaded but no glEnable is issued.
		    if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_S);
		}
		if (planeT != null) {
		    params[0] = planeT.x;
		    params[1] = planeT.y;
		    params[2] = planeT.z;
		    params[3] = planeT.w;
		    gl.glTexGeni(GLEnum.GL_T,
				GLEnum.GL_TEXTURE_GEN_MODE,
				GLEnum.GL_OBJECT_LINEAR);
		    gl.glTexGenfv(GLEnum.GL_T,
				GLEnum.GL_OBJECT_PLANE,
				params);
		    if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_T);
		}
		if (planeR != null) {
		    params[0] = planeR.x;
		    params[1] = planeR.y;
		    params[2] = planeR.z;
		    params[3] = planeR.w;
		    gl.glTexGeni(GLEnum.GL_R,
				GLEnum.GL_TEXTURE_GEN_MODE,
				GLEnum.GL_OBJECT_LINEAR);
		    gl.glTexGenfv( GLEnum.GL_R,
				 GLEnum.GL_OBJECT_PLANE,
				 params );
		    if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_R);
		}
		break;
	    case EYE_LINEAR:
		// Eye-linear generation sets only S, and planeS is read here with no null check.
		params[0] = planeS.x;
		params[1] = planeS.y;
		params[2] = planeS.z;
		params[3] = planeS.w;
		gl.glTexGeni(GLEnum.GL_S, GLEnum.GL_TEXTURE_GEN_MODE, GLEnum.GL_EYE_LINEAR);
		gl.glTexGenfv(GLEnum.GL_S, GLEnum.GL_EYE_PLANE, params);
		if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_S);
		break;
	    case SPHERE_MAP:
		// Sphere mapping sets the mode for S and T only and passes no plane.
		gl.glTexGeni(GLEnum.GL_S, GLEnum.GL_TEXTURE_GEN_MODE, GLEnum.GL_SPHERE_MAP);
		gl.glTexGeni(GLEnum.GL_T, GLEnum.GL_TEXTURE_GEN_MODE, GLEnum.GL_SPHERE_MAP);
		if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_S);
		if (enable) gl.glEnable(GLEnum.GL_TEXTURE_GEN_T);
		break;
	}
    }
}
