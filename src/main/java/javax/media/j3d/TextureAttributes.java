/*
 * Holds how textures combine with fragment color: a texture mode, an optional texture transform, a
 * blend color and a perspective correction mode. Setters and getters pass when the matching
 * capability is set or the object is neither live nor compiled. initTextureAttributes applies the
 * mode, the blend color for BLEND and the texture matrix to the canvas's GL state, leaving the
 * matrix mode on GL_MODELVIEW. The perspective correction mode is stored and returned but not sent
 * to GL.
 */
package javax.media.j3d;

import gl4java.GLFunc;

import javax.vecmath.Color4f;
import javax.vecmath.Matrix4d;

public class TextureAttributes extends NodeComponent
{

    public static final int ALLOW_MODE_READ = 0;

    public static final int ALLOW_MODE_WRITE = 1; 

    public static final int ALLOW_BLEND_COLOR_READ = 2; 

    public static final int ALLOW_BLEND_COLOR_WRITE = 3; 

    public static final int ALLOW_TRANSFORM_READ = 4; 

    public static final int ALLOW_TRANSFORM_WRITE = 5; 

    public static final int FASTEST = 0;

    public static final int NICEST = 1; 

    public static final int MODULATE = 2;

    public static final int DECAL = 3; 

    public static final int BLEND = 4; 

    public static final int REPLACE = 5; 



    /**
     * Only MODULATE, DECAL, BLEND and REPLACE select a texture environment mode in
     * initTextureAttributes; the setter accepts any int.
     */
    private int textureMode;

    /**
     * May be null, in which case initTextureAttributes loads the identity texture matrix.
     */
    private Transform3D transform;

    private Color4f textureBlendColor;

    private int perspCorrectionMode;

    public TextureAttributes()
    {
	// The defaults are REPLACE mode, no transform, a transparent black blend color and NICEST
	// perspective correction.
	this(TextureAttributes.REPLACE, 
	     null,new Color4f(0f,0f,0f,0f),
	     TextureAttributes.NICEST );
    }

    public TextureAttributes( int textureMode,  Transform3D transform, 
			      Color4f textureBlendColor, int perspCorrectionMode )
    {
	this.textureMode=textureMode;
        this.transform=transform;
        this.textureBlendColor=textureBlendColor;
	this.perspCorrectionMode=perspCorrectionMode;

    }

    /**
     * Sets the texture-mapping mode for the Texture object.
     */
    public final void setTextureMode(int textureMode)
    {
	if ( getCapability(ALLOW_MODE_WRITE) | 
	     !isLive() & !isCompiled() )
	    this.textureMode=textureMode;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Gets the texture-mapping mode for the Texture object.
     */
    public final int getTextureMode()
    {
	if ( getCapability(ALLOW_MODE_READ) | 
	     !isLive() & !isCompiled() )
	return textureMode;
	else
	   throw new CapabilityNotSetException();
    }

    /**
     * Sets the texture color for the Texture object.
     */
    public final void setTextureBlendColor(Color4f textureBlendColor)
    {
	// The caller's color is kept by reference, so later changes to it take effect here as well.
	if ( getCapability(ALLOW_BLEND_COLOR_WRITE) | 
	     !isLive() & !isCompiled() )
	    this.textureBlendColor=textureBlendColor;
	else
	throw new CapabilityNotSetException();
    }

    /**
     * Sets the texture color for the Texture object.
     */
  public final void setTextureBlendColor(float red, float green, float blue, float alpha)
    {
	if ( getCapability(ALLOW_BLEND_COLOR_WRITE) | 
	     !isLive() & !isCompiled() )
	    this.textureBlendColor=new Color4f(red,green,blue,alpha);
	else	    throw new CapabilityNotSetException();
    }

    /**
     * Gets the texture color for the Texture object.
     */
    public final void getTextureBlendColor(Color4f textureBlendColor)
    {
	if ( getCapability(ALLOW_BLEND_COLOR_READ) | 
	     !isLive() & !isCompiled() )
	{
	// Nothing is copied when the target is null or no blend color is stored; a stored null can
	// only come from the constructor or the Color4f setter.
	if (textureBlendColor != null && this.textureBlendColor != null)
	    textureBlendColor.set(this.textureBlendColor);
	}
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the texture transform for the Texture object.
     */
    public final void setTextureTransform(Transform3D transform)
    {
	if ( getCapability(ALLOW_TRANSFORM_WRITE) | 
	     !isLive() & !isCompiled() )
	this.transform=transform;
	else
	    throw new CapabilityNotSetException();
    }



    /**
     * Gets the texture transform for the Texture object.
     */
    public final void getTextureTransform(Transform3D transform)
    {
	// With no stored transform, the target receives a newly constructed Transform3D.
	if ( getCapability(ALLOW_TRANSFORM_READ) | 
	     !isLive() & !isCompiled() )
	transform.set(this.transform != null ? this.transform : new Transform3D());
	else
	    throw new CapabilityNotSetException();
    }



    /**
     * Sets the enable perspective correction mode for the Texture object.
     */
    public final void setPerspectiveCorrectionMode(int perspCorrectionMode)
    {
	// This setter is gated by the mode-write capability, which is checked first. A refused write
	// throws CapabilityNotSetException even for an invalid mode. An allowed write throws
	// IllegalArgumentException for anything other than NICEST or FASTEST.
	if ( getCapability(ALLOW_MODE_WRITE) | 
	     !isLive() & !isCompiled() )
		if (perspCorrectionMode==TextureAttributes.NICEST|
		    perspCorrectionMode==TextureAttributes.FASTEST)
		    this.perspCorrectionMode=perspCorrectionMode;
		else
		    throw new IllegalArgumentException();
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Gets the enable perspective correction mode for the Texture object.
     */
    public final int getPerspectiveCorrectionMode()
    {
	if ( getCapability(ALLOW_MODE_READ) | 
	     !isLive() & !isCompiled() )
	return perspCorrectionMode;
	else
	    throw new CapabilityNotSetException();

    }
	

    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent( NodeComponent originalNodeComponent)
    {
	throw new NotImplementedException();
    }

    /**
     * The GL functions come from the given canvas; only texture environment and texture matrix
     * state are changed.
     */
    protected void initTextureAttributes(Canvas3D canvas)
    {
	GLFunc gl = canvas.getGL();
		
	switch(this.textureMode) 
	    {
	    case TextureAttributes.DECAL :
		gl.glTexEnvi(gl.GL_TEXTURE_ENV,gl.GL_TEXTURE_ENV_MODE,
				 gl.GL_DECAL);
		break;

	    case TextureAttributes.MODULATE :
		gl.glTexEnvi(gl.GL_TEXTURE_ENV,gl.GL_TEXTURE_ENV_MODE,
			     gl.GL_MODULATE);
		break;
		
	    case TextureAttributes.BLEND :
		gl.glTexEnvi(gl.GL_TEXTURE_ENV,gl.GL_TEXTURE_ENV_MODE,
			     gl.GL_BLEND);

		// Without a blend color, the GL environment color is left as it was.
		if (this.textureBlendColor!=null) 
		    {
			float[] floatTextureBlendColor=new float[4];
			floatTextureBlendColor[0]=this.textureBlendColor.x;
			floatTextureBlendColor[1]=this.textureBlendColor.y;
			floatTextureBlendColor[2]=this.textureBlendColor.z;
			floatTextureBlendColor[3]=this.textureBlendColor.w;
			
			gl.glTexEnvfv(gl.GL_TEXTURE_ENV,					   
				      gl.GL_TEXTURE_ENV_COLOR,
				      floatTextureBlendColor);
	    	    }
		break;
		
            // With an unknown mode no glTexEnvi call is made, so whatever mode a previous
            // attribute set remains.
            case TextureAttributes.REPLACE : 
		gl.glTexEnvi(gl.GL_TEXTURE_ENV,gl.GL_TEXTURE_ENV_MODE,
			     gl.GL_REPLACE);
	    }		
	    
	
	
	// Both branches switch to GL_TEXTURE, replace the texture matrix and restore GL_MODELVIEW, so
	// later geometry transforms go to the modelview stack.
	if(this.transform!=null)
	    {
		//set texture transform
		gl.glMatrixMode(gl.GL_TEXTURE);
		Matrix4d mat4d=new Matrix4d();
		this.transform.get(mat4d);
		// The array lists the matrix column by column, the order glLoadMatrixd reads; the
		// translation m03, m13, m23 lands at indices 12 to 14.
		double[] mat=new double[] 
		{
		    mat4d.m00, mat4d.m10, mat4d.m20, mat4d.m30, 
		    mat4d.m01, mat4d.m11, mat4d.m21, mat4d.m31,
		    mat4d.m02, mat4d.m12, mat4d.m22, mat4d.m32,
	       	    mat4d.m03, mat4d.m13, mat4d.m23, mat4d.m33
		};
		
		// This replaces the texture matrix; with no transform, it is the identity.
		gl.glLoadMatrixd(mat);

		// back to the modelview matrix
		gl.glMatrixMode(gl.GL_MODELVIEW);
	    }
	else
	    {
		gl.glMatrixMode(gl.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glMatrixMode(gl.GL_MODELVIEW);
	    }
	
	
    }
    

}
