package javax.media.j3d;

import javax.vecmath.Color4f;

/**
 * Base for texture components; setters work only before the node is live or compiled, and getters
 * follow the same capability rule as in Text3D.
 */
public abstract class Texture extends NodeComponent
{

    public static final int FASTEST = 0; 

    public static final int NICEST = 1; 

    public static final int BASE_LEVEL_POINT = 2;

    public static final int BASE_LEVEL_LINEAR = 3;

    public static final int MULTI_LEVEL_POINT = 4;

    public static final int MULTI_LEVEL_LINEAR = 5;

    public static final int CLAMP = 2;

    public static final int WRAP = 3;

    public static final int BASE_LEVEL = 1;

    public static final int MULTI_LEVEL_MIPMAP = 2;

    public static final int INTENSITY = 1;

    public static final int LUMINANCE = 2;

    public static final int ALPHA = 3; 

    public static final int LUMINANCE_ALPHA = 4; 

    public static final int RGB = 5; 

    public static final int RGBA = 6; 


    // capabilities

    public static final int ALLOW_ENABLE_READ = 0; 

    public static final int ALLOW_ENABLE_WRITE = 1; 

    public static final int ALLOW_BOUNDARY_MODE_READ = 2; 

    public static final int ALLOW_FILTER_READ = 3; 

    public static final int ALLOW_IMAGE_READ = 4; 

    public static final int ALLOW_MIPMAP_MODE_READ = 5; 

    public static final int ALLOW_BOUNDARY_COLOR_READ = 6; 

    // 
    // Package-private (or protected) variables -- used by subclassess
    //
    protected Color4f boundaryColor;

    protected boolean state;

    protected int format;

    protected int level;
    
    protected int mipmapMode;

    protected int minFilter;

    protected int magFilter;

    protected int boundaryModeS;

    protected int boundaryModeT;
    
    // Context information

    protected gl4java.GLContext currentContext;


    // 
    // Array of Image objects
    //
    // Note: 
    // array index starts at 0
    // single mipmap level (array index = 0)
    // multiple mipmap level (array index 0 starts at width and height given 
    // and continue until the pixel is 1x1)
    //
    protected ImageComponent[] imageComponent;

    protected int width;
    
    protected int height;

 
    //
    // Default constructor -- one level mip map of RGBA with 
    // null size ImageComponent2D
    //
    public Texture()
    {
	this(Texture.BASE_LEVEL, Texture.RGBA, 0, 0); 
    }

    public Texture(int mipMapMode, int format, int width,  int height)
    {
	// A power of two has one bit set; 0 stands for no image yet.
	if ((Integer.bitCount(width) > 1) | (Integer.bitCount(height) > 1))
	{
	    throw new IllegalArgumentException("dimension must be power of 2");
	}

	this.mipmapMode=mipMapMode;
	this.format=format;
	this.width=width;
	this.height=height;
	this.boundaryModeS=Texture.WRAP;
	this.boundaryModeT=Texture.WRAP;
	this.minFilter=BASE_LEVEL_POINT;
	this.magFilter=BASE_LEVEL_POINT;
	this.boundaryColor=new Color4f();
	this.state=true;
	
	// A full mipmap chain needs one level per halving of the larger side; for example, 64x16 gives
	// max(7,5) = 7 levels.
	if (mipmapMode==Texture.MULTI_LEVEL_MIPMAP)      // multiple level
	    level=Math.max(numberofMaps(width),numberofMaps(height));
	else level=1;                                    // single level

	// If a mipmap level count of 0 comes from a 0x0 size, the array is empty; single-level
	// textures always get one slot.
	imageComponent=new ImageComponent[level];

    }

    /**
     * Sets the wrapping mode for the S coordinate of this object.
     */
    public final void setBoundaryModeS(int boundaryModeS)
    {
	if ( (!isLive() & !isCompiled() ) )
	this.boundaryModeS=boundaryModeS;
	else
	    throw new RestrictedAccessException();
    }

    /**
     * Gets the wrapping mode for the S coordinate of this object.
     */
    public final int getBoundaryModeS()
    {
	if ( getCapability(Texture.ALLOW_BOUNDARY_MODE_READ) | 
	     !isLive() & !isCompiled() )
	return this.boundaryModeS;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the wrapping mode for the T coordinate of this object.
     */
    public final void setBoundaryModeT(int boundaryModeT)
    {
	if ( (!isLive() & !isCompiled() ) )
	this.boundaryModeT=boundaryModeT;
	else
	    throw new RestrictedAccessException();
    }
    
    /**
     * Gets the wrapping mode for the T coordinate of this object.
     */
    public final int getBoundaryModeT()
    {
	if ( getCapability(Texture.ALLOW_BOUNDARY_MODE_READ) | 
	     !isLive() & !isCompiled() )
	return this.boundaryModeT;
	else
	    throw new CapabilityNotSetException();
    }


    /**
     * Sets the filter function for this object when the projected
     * texel filter is smaller than one pixel.
     */
    public final void setMinFilter(int minFilter)
    {
	if ( (!isLive() & !isCompiled() ) )
	this.minFilter=minFilter;
	else
	    throw new RestrictedAccessException();
    }

    /**
     * Gets the filter function for this object when the projected
     * texel filter is smaller than one pixel.
     */
    public final int getMinFilter()
    {
	if ( getCapability(Texture.ALLOW_FILTER_READ) | 
	     !isLive() & !isCompiled() )
	    return this.minFilter;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the filter function for this object when the projected 
     * texel filter is larger than one pixel.
     */
    public final void setMagFilter(int magFilter)
    {
	if ( (!isLive() & !isCompiled() ) )
	this.magFilter=magFilter;
	else
	    throw new RestrictedAccessException();
    }

    /**
     * Gets the filter function for this object when the projected 
     * texel filter is larger than one pixel.
     */
    public final int getMagFilter()
    {
	if ( getCapability(Texture.ALLOW_FILTER_READ) | 
	     !isLive() & !isCompiled() )
	    return this.magFilter;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the ImageComponent object at the specified mip map level
     * for this Texture object.
     */
    public final void setImage(int level, ImageComponent image)
    {
	// level must be below the number of levels of the mipmap mode.
	if ( (!isLive() & !isCompiled() ) )
	this.imageComponent[level]=image;
	else
	    throw new RestrictedAccessException();

    }

    /**
     * Gets the ImageComponent object at the specified mip map level
     * for this Texture object.
     */
    public final ImageComponent getImage(int level)
    {
	if ( getCapability(Texture.ALLOW_IMAGE_READ) | 
	     !isLive() & !isCompiled() )
	return imageComponent[level];
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the mipmap mode for this Texture object.
     */
    public final void setMipMapMode(int mipMapMode)
    {
	if ( (!isLive() & !isCompiled() ) )
	{
	this.mipmapMode=mipMapMode;
	// the levels follow the new mode, keeping the images set so far
	level=mipmapMode==Texture.MULTI_LEVEL_MIPMAP ? Math.max(numberofMaps(width),numberofMaps(height)) : 1;
	imageComponent=java.util.Arrays.copyOf(imageComponent, level);
	}
	else
	    throw new RestrictedAccessException();
    }

    /**
     * Gets the mipmap mode for this Texture object.
     */
    public final int getMipMapMode()
    {
	if ( getCapability(Texture.ALLOW_MIPMAP_MODE_READ) | 
	     !isLive() & !isCompiled() )
	return this.mipmapMode;
	else
	    throw new CapabilityNotSetException();
    }

    /**
     * Sets the enable flag for this Texture object.
     */
    public final void setEnable(boolean state)
    {
	if ( getCapability(Texture.ALLOW_ENABLE_WRITE) | 
	     !isLive() & !isCompiled() )
	    this.state= state;
	else
	    throw new CapabilityNotSetException();
    }


    /**
     * Gets the enable flag for this Texture object.
     */
    public final boolean getEnable()
    {
	if ( getCapability(Texture.ALLOW_ENABLE_READ) | 
	     !isLive() & !isCompiled() )
	return state;
	else
	    throw new CapabilityNotSetException();
    }


    /** 
     * Sets the boundary color for this Texture object.
     * @param boundaryColor the new boundary color for this Texture object 
     */
    public final void setBoundaryColor(Color4f boundaryColor)
    {
	if ( (!isLive() & !isCompiled() ) ) 
	this.boundaryColor.set(boundaryColor);
	else
	    throw new RestrictedAccessException();
    }

    /** 
     * Sets the boundary color for this Texture object.
     * @param x new red color component
     * @param y new green color component
     * @param z new blue color component
     * @param w new alpha color component
     */
    public final void setBoundaryColor(float x, float y, float z, float w)
    {
	if ( (!isLive() & !isCompiled() ) ) 
	this.boundaryColor.set(x,y,z,w);
	else
	    throw new RestrictedAccessException();
    }

    /** 
     * Gets the boundary color for this Texture object.
     * @param boundaryColor receives the boundary color
     */
    public final void getBoundaryColor(Color4f boundaryColor)
    {
	if ( getCapability(Texture.ALLOW_BOUNDARY_COLOR_READ) | 
	     !isLive() & !isCompiled() )
	{
	if (boundaryColor != null) boundaryColor.set(this.boundaryColor);
	}
	else
	    throw new CapabilityNotSetException();
    }

    protected abstract void initTexture(Canvas3D canvas);

    /**
     * Counts the levels from the given size down to 1 by halving: 8 gives 4 (8,4,2,1) and 0 gives
     * 0; a non-power-of-two size rounds down, so 6 gives 3.
     */
    private int  numberofMaps(int dimension)
    {
	if (dimension==0) return 0;
	int number=1;
	// A negative size never reaches 1 under the signed shift, so this loop does not end.
	while (dimension!=1)
	{
	    dimension>>=1;
	    number++;
	}
	return number;
    }

    
}
