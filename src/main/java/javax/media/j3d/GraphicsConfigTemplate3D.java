/*
 * Extends the AWT GraphicsConfigTemplate with getters and setters for double buffering, stereo,
 * depth size and red, green and blue sizes, plus the two matching methods that AWT templates
 * declare. Every constructor and method here throws NotImplementedException, so creating an
 * instance fails at once.
 */
package javax.media.j3d;

import java.awt.GraphicsConfigTemplate;
import java.awt.GraphicsConfiguration;

public class GraphicsConfigTemplate3D extends GraphicsConfigTemplate
{
    public GraphicsConfigTemplate3D()
    {
	throw new NotImplementedException();
    }

    public void setDoubleBuffer(int value)
    {
	throw new NotImplementedException();
    } 

    public int getDoubleBuffer()
    {
	throw new NotImplementedException();
    } 

    public void setStereo(int value)
    {
	throw new NotImplementedException();
    }
	
    public int getStereo()
    {
	throw new NotImplementedException();
    }

    public void setDepthSize(int value)
    {
	throw new NotImplementedException();
    }

    public int getDepthSize()
    {
	throw new NotImplementedException();
    }

    public void setRedSize(int value)
    {
	throw new NotImplementedException();
    }

    public int getRedSize()
    {
	throw new NotImplementedException();
    }

    public void setGreenSize(int value)
    {
	throw new NotImplementedException();
    }

    public int getGreenSize()
    {
	throw new NotImplementedException();
    }

    public void setBlueSize(int value)
    {
	throw new NotImplementedException();
    }

    public int getBlueSize()
    {
	throw new NotImplementedException();
    }

    /**
     * getBestConfiguration and isGraphicsConfigSupported override the abstract AWT template
     * methods. The first picks one configuration from a candidate array, and the second tests a
     * single configuration.
     */
    public GraphicsConfiguration getBestConfiguration(GraphicsConfiguration[]
	    gc)
    {
	throw new NotImplementedException();
    }

    public boolean isGraphicsConfigSupported(GraphicsConfiguration gc)
    {
	throw new NotImplementedException();
    }
}
