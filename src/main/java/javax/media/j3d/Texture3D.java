package javax.media.j3d;

/**
 * 3D textures are not supported; every constructor and method throws.
 */
public class Texture3D extends Texture
{
    

    // constructor
    public Texture3D()
    {
	super();
	throw new NotImplementedException();

    }


    public Texture3D(int mipMapMode, int format, int width, 
		     int height, int depth )
    {
	throw new NotImplementedException();
    }

    /**
     * Sets the wrapping mode for the R coordinate of this object.
     */
    public final void setBoundaryModeR(int boundaryModeR )
    {
	throw new NotImplementedException();
    }
    
    /**
     * Gets the wrapping mode for the R coordinate of this object.
     */
    public final int getBoundaryModeR()
    {
	throw new NotImplementedException();
    }


    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent( NodeComponent originalNodeComponent)
    {
	throw new NotImplementedException();
    }

    protected void initTexture(Canvas3D canvas)
    {
	throw new NotImplementedException();
    }
    
}
