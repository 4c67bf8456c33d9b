/*
 * Wraps a BufferedImage for a two-dimensional image component and converts it on demand into a
 * byte array for rendering. The converted bytes are cached in _image. set replaces the image,
 * refreshes width and height, and drops the cache so that getPixels converts again.
 */
package javax.media.j3d;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class ImageComponent2D extends ImageComponent
{
    boolean ab = false;

    /**
     * No image is stored here, so getImage returns null and getPixels fails until set supplies an
     * image.
     */
    public ImageComponent2D(int format, int width, int height)
    {
	this.format = format;
	this.width = width;
	this.height = height;
    }

    BufferedImage buffimage;
    int w,h;
    /**
     * width and height are taken from the image, here and at each set().
     */
    public ImageComponent2D(int format, BufferedImage image)
    {
	this.format = format;
	buffimage = image;
	this.width = image.getWidth();
	this.height = image.getHeight();
    }

    public final BufferedImage getImage()
    {
	return buffimage;
    }

    public final void set(BufferedImage buffimage)
    {
	this.buffimage = buffimage;
	this.width = buffimage.getWidth();
	this.height = buffimage.getHeight();
	_image = null;
    }

    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent(NodeComponent nodecomponent)
    {
	throw new NotImplementedException();
    }
    
    private byte[] _image;
    /**
     * The converted bytes are cached on first use, until set() gives a new image.
     */
    protected byte[] getPixels(){
	if (_image == null)
	    _image = getbytePixels();
	return _image;
    }

    private int[] getintPixels(){
	int[] bd = 
	    ((DataBufferInt)buffimage.getRaster().getDataBuffer()).getData();
	
	int[] image = new int[width*height];
	int k;
	for (int i = 0; i < height; i++){
	    for (int j = 0; j < width; j++){
		k = (height - i - 1)*width + j;
		image[i*width + j] = (bd[k] << 8) | (bd[k] >> 24);
	    }
	}
	
	return image;
    }
    
    /**
     * The raster is read as a DataBufferInt, so the image must be backed by ints or the cast
     * throws ClassCastException. Each pixel gives four bytes, taken from bits 16-23, 8-15, 0-7 and
     * then 24-31. For 0x80112233 that is 0x11, 0x22, 0x33, 0x80, which is R, G, B, A for an ARGB
     * image.
     */
    private byte[] getbytePixels(){
	int[] bd = 
	    ((DataBufferInt)buffimage.getRaster().getDataBuffer()).getData();
	
	byte[] image = new byte[width*height*4];
	int k = 0;
	int pos = 0;
	for (int i = 0; i < height; i++){
	    for (int j = 0; j < width; j++){
		// Output row i reads source row height-1-i, which flips the image vertically; with height
		// 4, output row 0 comes from source row 3.
		k = (height - i - 1)*width + j;
		image[pos++] = (byte)((bd[k] << 8) >> 24);
		image[pos++] = (byte)((bd[k] << 16) >> 24);
		image[pos++] = (byte)((bd[k] << 24) >> 24);
		image[pos++] = (byte)(bd[k] >> 24);
	    }
	}
	
	return image;
    }
    
    private byte[][][] getbyte3Pixels(){
	int[] bd = 
	    ((DataBufferInt)buffimage.getRaster().getDataBuffer()).getData();
	
	byte[][][] image = new byte[width][height][3];
	int k = 0;

	for (int i = 0; i < height; i++) {
	    for (int j = 0; j < width; j++) {
	    	k = (height - i - 1) * width + j;
	    	image[j][i][0] = (byte)((bd[k] << 8) >> 24);
	    	image[j][i][1] = (byte)((bd[k] << 16) >> 24);
	    	image[j][i][2] = (byte)((bd[k] << 24) >> 24);
	    }
	}

	return image;
    }

    private byte[][][] testImage()
    {
	byte[][][] image = new byte[64][64][3];

	for (int i = 0; i < 64; i++) {
	    for (int j = 0; j < 64; j++) {
		int c = (((i & 0x8) != 0) ^ ((j & 0x8) != 0)) ? 0xff : 0;
		image[i][j][0] = (byte)c;
		c = (((i & 0x8) != 0) ^ ((j & 0x8) != 0)) ? 0xff : 0;
		image[i][j][1] = (byte)c;
		c = (((i & 0x8) != 0) ^ ((j & 0x8) != 0)) ? 0xff : 0;
		image[i][j][2] = (byte)c;
	    }
	}

	return image;
    }
    
}
