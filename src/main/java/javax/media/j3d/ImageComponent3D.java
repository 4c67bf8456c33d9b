/*
 * Declares a three-dimensional image component built from a stack of BufferedImages, with a depth,
 * whole-stack and per-slice get and set, and cloning methods. Every constructor and method throws
 * NotImplementedException, so no instance can be created.
 */
package javax.media.j3d;

import java.awt.image.BufferedImage;

public class ImageComponent3D extends ImageComponent
{
    public ImageComponent3D(int format, int width, int height,
		int depth)
    {
	throw new NotImplementedException();
    }

    public ImageComponent3D(int format, BufferedImage[] images)
    {
	throw new NotImplementedException();
    }

    public final int getDepth()
    {
	throw new NotImplementedException();
    }

    public final void set(BufferedImage[] images)
    {
	throw new NotImplementedException();
    }

    public final void set(int depth, BufferedImage image)
    {
	throw new NotImplementedException();
    }

    public final BufferedImage[] getImage()
    {
	throw new NotImplementedException();
    }

    public final BufferedImage getImage(int depth)
    {
	throw new NotImplementedException();
    }

    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent(NodeComponent nodecomponent)
    {
	throw new NotImplementedException();
    }
}
