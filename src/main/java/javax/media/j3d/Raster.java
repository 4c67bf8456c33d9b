package javax.media.j3d;

import java.awt.Dimension;
import java.awt.Point;

import javax.vecmath.Point3f;

/**
 * Geometry holding an image, a depth component, a position, an offset and a size, with the image
 * type given by the RASTER_ constants. The ALLOW_ values index the 64-entry capability array in
 * SceneGraphObject, so they must stay between 0 and 63.
 */
public class Raster extends Geometry {
	/**
	 * Specifies a color image for image component type.
	 */
	public static final int RASTER_COLOR = 0;
	/**
	 * Specifies a depth image for image component type.
	 */
	public static final int RASTER_DEPTH = 1;
	/**
	 * Specifies a color and depth image for image component type.
	 */
	public static final int RASTER_COLOR_DEPTH = 2;
	/**
	 * Specifies that this Raster allows its position component to be read.
	 */
	public static final int ALLOW_POSITION_READ = 3;
	/**
	 * Specifies that this Raster allows its position component to be written.
	 */
	public static final int ALLOW_POSITION_WRITE = 4;
	/**
	 * Specifies that this Raster allows its offset component to be read.
	 */
	public static final int ALLOW_OFFSET_READ = 5;
	/**
	 * Specifies that this Raster allows its offset component to be written.
	 */
	public static final int ALLOW_OFFSET_WRITE = 6;
	/**
	 * Specifies that this Raster allows its image component to be read.
	 */
	public static final int ALLOW_IMAGE_READ = 7;
	/**
	 * Specifies that this Raster allows its image component to be written.
	 */
	public static final int ALLOW_IMAGE_WRITE = 8;
	/**
	 * Specifies that this Raster allows its depth component type to be read.
	 */
	public static final int ALLOW_DEPTH_COMPONENT_READ = 9;
	/**
	 * Specifies that this Raster allows its depth component type to be written.
	 */
	public static final int ALLOW_DEPTH_COMPONENT_WRITE = 10;
	/**
	 * Specifies that this Raster allows its size component to be read.
	 */
	public static final int ALLOW_SIZE_READ = 11;
	/**
	 * Specifies that this Raster allows its size component to be written.
	 */
	public static final int ALLOW_SIZE_WRITE = 12;
	/**
	 * Specifies that this Raster allows its image component type to be read.
	 */
	public static final int ALLOW_TYPE_READ = 13;

	/**
	 * Every constructor and method here throws NotImplementedException, so no Raster can be
	 * created and none of these accessors returns a value.
	 */
	public Raster() {
		throw new NotImplementedException();
	}

	public void setPosition(Point3f position) {
		throw new NotImplementedException();
	}

	/**
	 * Getters take a caller-supplied object to fill instead of returning a new one.
	 */
	public void getPosition(Point3f position) {
		throw new NotImplementedException();
	}

	/**
	 * The type is one of RASTER_COLOR, RASTER_DEPTH or RASTER_COLOR_DEPTH.
	 */
	public void setType(int type) {
		throw new NotImplementedException();
	}

	public int getType() {
		throw new NotImplementedException();
	}

	/**
	 * The offset can be given either as an int pair or as a Point.
	 */
	public void setOffset(int xOffset, int yOffset) {
		throw new NotImplementedException();
	}

	public void setOffset(Point offset) {
		throw new NotImplementedException();
	}

	public void getOffset(Point offset) {
		throw new NotImplementedException();
	}

	public void setSize(int width, int height) {
		throw new NotImplementedException();
	}

	public void setSize(Dimension size) {
		throw new NotImplementedException();
	}

	public void getSize(Dimension size) {
		throw new NotImplementedException();
	}

	public void setImage(ImageComponent2D image) {
		throw new NotImplementedException();
	}

	public ImageComponent2D getImage() {
		throw new NotImplementedException();
	}

	public void setDepthComponent(DepthComponent depthComponent) {
		throw new NotImplementedException();
	}

	public DepthComponent getDepthComponent() {
		throw new NotImplementedException();
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent originalNodeComponent) {
		throw new NotImplementedException();
	}

	protected void drawGeometry(Canvas3D canvas3D, boolean forceNewDL) {
		throw new NotImplementedException();
	}
}
