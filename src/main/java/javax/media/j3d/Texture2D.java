/*
 * Uploads a two-dimensional texture to OpenGL through gl4java. initTexture records the canvas's
 * render context and sends each mipmap level from 0 to level-1 with glTexImage2D. It then sets
 * wrap modes, filters and the enable flag through textureParameter. Pixel bytes come from
 * getPixels, which caches, per level, the RGBA bytes that getbytePixels converts from that level's
 * ARGB BufferedImage. Every level in use needs an ImageComponent2D set before initTexture runs.
 */
package javax.media.j3d;

import gl4java.GLFunc;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class Texture2D extends Texture
{

/**
 * Cached RGBA bytes per mipmap level, paired index by index with the BufferedImage in _source that
 * they came from.
 */
private   byte[][]  _image = null; 
private   BufferedImage[]  _source = null;
    // constructor
    public Texture2D()
    {
	super();
    }

    public Texture2D(int mipMapMode, int format, int width, int height)
    {
	super(mipMapMode, format,  width, height);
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
	GLFunc gl = canvas.getGL();
	
	if (canvas.getCurrentRenderContext()!=this.currentContext) {
	    this.currentContext=canvas.getCurrentRenderContext();   
	}
	int  format=this.format;
	int imageformat=0,components=0;
	for(int i=0;i<level;i++)     // multiple/single level
	{
	    // determine format
	    switch(format)
		{
		case Texture.INTENSITY:
		case Texture.LUMINANCE:
		case Texture.ALPHA:
		case Texture.LUMINANCE_ALPHA:
		    // Intensity, luminance and alpha formats are rejected with NotImplementedException at
		    // the first level.
		    throw new NotImplementedException();
      
                case Texture.RGB:
		    // the pixels are RGBA bytes; GL keeps three components of them
		    imageformat=gl.GL_RGBA;
		    components=3;
		    break;

                case Texture.RGBA:	
		    imageformat=gl.GL_RGBA;
		    components=4;
		    break;
		default:
		    imageformat=gl.GL_RGBA;
		    components=4;
		    break;
		}
	    // Rows hold four bytes per texel, so every row length is a multiple of 4 and this
	    // alignment adds no padding.
	    gl.glPixelStorei(gl.GL_UNPACK_ALIGNMENT,4);
	    // Each level's width, height and pixel bytes come from that level's image.
	    gl.glTexImage2D(gl.GL_TEXTURE_2D,			// target 
			    i,				// level 
			    components,                     // component 
			    imageComponent[i].getWidth(),
			    imageComponent[i].getHeight(),
			    0,				// no border 
			    imageformat,		      // format 
			    gl.GL_UNSIGNED_BYTE,		      // pixel type 
			    getPixels(i));		      // pointer to pixels 
	    
	}	   
	
	textureParameter(canvas);	// Texture Parameters enable,filter, etc
		
    }

    private byte[] getPixels(int i) {

	// Converted bytes are cached per level while the level keeps the same image.
	if (_image==null || _image.length!=level) { _image=new byte[level][]; _source=new BufferedImage[level]; }
	BufferedImage source=((ImageComponent2D)imageComponent[i]).getImage();
     	// A level is converted again only when it has no bytes yet or its image object has
     	// changed; pixels edited inside the same BufferedImage keep the old bytes.
     	if (_image[i]==null || _source[i]!=source) { _image[i]=getbytePixels(i); _source[i]=source; }
	
	return _image[i];
    }

	
    private byte[] getbytePixels(int i) 
    {
	int count=0,count2=0;
	int width=imageComponent[i].getWidth(), height=imageComponent[i].getHeight();
	
	// The cast requires the image to be backed by an int buffer holding one packed ARGB int per
	// pixel.
	DataBufferInt buffer=
	    (DataBufferInt)((ImageComponent2D)imageComponent[i]).   getImage().getRaster().getDataBuffer();
	int[] pixels  =buffer.getData();

	// rows are flipped vertically while converting ARGB ints to RGBA bytes
	byte[] bytepixels=new byte[width*height*4];
	for(int y = 0; y<height; y++) {
	    for(int x = 0; x<width; x++) {
		// Reading source row height-y-1 puts the image's bottom row first, matching OpenGL's
		// bottom-up row order.
		count2=(height-y-1)*width+x;
		// The shifts pick bytes out of the ARGB int: for 0x80FF4020, red is 0xFF, green 0x40, blue
		// 0x20 and alpha 0x80.
		bytepixels[count++] = (byte)((pixels[count2] << 8) >> 24 ); // red
		bytepixels[count++] = (byte)((pixels[count2] << 16) >> 24 ); // green
		bytepixels[count++] = (byte)((pixels[count2] << 24) >> 24 ); //blue
		
		bytepixels[count++] = (byte)(pixels[count2] >> 24 ); // alpha
	    }
	}
	return bytepixels;
    }



    private void textureParameter(Canvas3D canvas)
    {
	GLFunc gl = canvas.getGL();
	
	float[] floatBoundaryColor=new float[4];

	int boundary_WrapS=1;
	switch(this.boundaryModeS) 
	    {
	    case Texture.CLAMP:
		boundary_WrapS=gl.GL_CLAMP;
		break;
	    case Texture.WRAP: 
		boundary_WrapS= gl.GL_REPEAT;
		break;
	    default:
		boundary_WrapS=gl.GL_REPEAT;
		break;
	    }

	int boundary_WrapT=1;
	switch(this.boundaryModeT) 
	    {
	    case Texture.CLAMP:
		boundary_WrapT= gl.GL_CLAMP;
		break;
	    case Texture.WRAP:
		boundary_WrapT= gl.GL_REPEAT;
		break;
	    default:
		boundary_WrapT= gl.GL_REPEAT;
		break;
	    }
	
	int  minFilter=1;
	
	// Minification accepts the mipmap filters; any unknown value becomes GL_NEAREST.
	switch(this.minFilter) 
	    {
	    case Texture.FASTEST:
		minFilter= gl.GL_NEAREST;
		break;
	    case Texture.NICEST: 
		minFilter= gl.GL_LINEAR;
		break;
	    case Texture.BASE_LEVEL_POINT:
		minFilter= gl.GL_NEAREST;
		break;
	    case Texture.BASE_LEVEL_LINEAR:
		minFilter= gl.GL_LINEAR;
		break;
	    case Texture.MULTI_LEVEL_POINT:
		    minFilter= gl.GL_NEAREST_MIPMAP_NEAREST;
		
		break;
	    case Texture.MULTI_LEVEL_LINEAR:
		    minFilter= gl.GL_LINEAR_MIPMAP_LINEAR;
		break;
	    default:
		minFilter= gl.GL_NEAREST;
		break;
	    }

	int  magFilter=1;
	
	switch(this.magFilter) 
	    {
	    case Texture.FASTEST:
		magFilter= gl.GL_NEAREST;
		break;
	    case Texture.NICEST: 
		magFilter= gl.GL_LINEAR;
		break;
	    case Texture.BASE_LEVEL_POINT:
		magFilter= gl.GL_NEAREST;
		break;
	    case Texture.BASE_LEVEL_LINEAR:
		magFilter= gl.GL_LINEAR;
		break;
	    // The mipmap modes are not mapped for magnification and fall through to GL_NEAREST here.
	    default:
		magFilter= gl.GL_NEAREST;
		break;
	    }

	gl.glTexParameteri(gl.GL_TEXTURE_2D,gl.GL_TEXTURE_WRAP_S,
			   boundary_WrapS);
	gl.glTexParameteri(gl.GL_TEXTURE_2D,gl.GL_TEXTURE_WRAP_T,
			   boundary_WrapT);
	
	gl.glTexParameteri(gl.GL_TEXTURE_2D,gl.GL_TEXTURE_MAG_FILTER,magFilter);
	
	gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MIN_FILTER,minFilter);

	floatBoundaryColor[0]=this.boundaryColor.x;
	floatBoundaryColor[1]=this.boundaryColor.y;
	floatBoundaryColor[2]=this.boundaryColor.z;
	floatBoundaryColor[3]=this.boundaryColor.w;
	
	    // The enable flag turns GL_TEXTURE_2D on or off for the current context.
	    if (this.state) gl.glEnable(gl.GL_TEXTURE_2D);
	    else gl.glDisable(gl.GL_TEXTURE_2D);
	
    }

}
