package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

/**
 * Holds the rendering attribute components of a shape and applies them to the GL context.
 */
public class Appearance extends NodeComponent {

  /**
   * Specifies that this Appearance node allows access to its
   * material information.
   */
  public static final int ALLOW_MATERIAL_READ = 0;

  /**
   * Specifies that this Appearance node allows writing its
   * material information.
   */
  public static final int ALLOW_MATERIAL_WRITE = 1;

  /**
   * Specifies that this Appearance node allows access to its texture
   * information.
   */
  public static final int ALLOW_TEXTURE_READ = 2;

  /**
   * Specifies that this Appearance node allows writing its texture
   * information.
   */
  public static final int ALLOW_TEXTURE_WRITE = 3;

  /**
   * Specifies that this Appearance node allows access to its texture
   * coordinate generation information.
   */
  public static final int ALLOW_TEXGEN_READ = 4;

  /**
   * Specifies that this Appearance node allows writing its texture
   * coordinate generation information.
   */
  public static final int ALLOW_TEXGEN_WRITE = 5;

  /**
   * Specifies that this Appearance node allows access to its texture
   * attributes information.
   */
  public static final int ALLOW_TEXTURE_ATTRIBUTES_READ = 6;

  /**
   * Specifies that this Appearance node allows writing its texture
   * attribute information.
   */
  public static final int ALLOW_TEXTURE_ATTRIBUTES_WRITE    = 7;

  /**
   * Specifies that this Appearance node allows access to its coloring
   * attribute information.
   */
  public static final int ALLOW_COLORING_ATTRIBUTES_READ    = 8;

  /**
   * Specifies that this Appearance node allows writing its coloring
   * attribute information.
   */
  public static final int ALLOW_COLORING_ATTRIBUTES_WRITE  = 9;

  /**
   * Specifies that this Appearance node allows access to its transparency
   * attribute information.
   */
  public static final int ALLOW_TRANSPARENCY_ATTRIBUTES_READ    = 10;

  /**
   * Specifies that this Appearance node allows writing its
   * transparency attribute information.
   */
  public static final int ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE  = 11;

  /**
   * Specifies that this Appearance node allows access to its rendering
   * attributes information.
   */
  public static final int ALLOW_RENDERING_ATTRIBUTES_READ = 12;

  /**
   * Specifies that this Appearance node allows writing its rendering
   * attribute information.
   */
  public static final int ALLOW_RENDERING_ATTRIBUTES_WRITE = 13;

  /**
   * Specifies that this Appearance node allows access to its polygon
   * attributes information.
   */
  public static final int ALLOW_POLYGON_ATTRIBUTES_READ = 14;

  /**
   * Specifies that this Appearance node allows writing its polygon
   * attribute information.
   */
  public static final int ALLOW_POLYGON_ATTRIBUTES_WRITE = 15;

  /**
   * Specifies that this Appearance node allows access to its line attributes
   * information.
   */
  public static final int ALLOW_LINE_ATTRIBUTES_READ = 16;

  /**
   * Specifies that this Appearance node allows writing its line
   * attribute information.
   */
  public static final int ALLOW_LINE_ATTRIBUTES_WRITE = 17;

  /**
   * Specifies that this Appearance node allows access to its point attributes
   * information.
   */
  public static final int ALLOW_POINT_ATTRIBUTES_READ = 18;

  /**
   * Specifies that this Appearance node allows writing its point
   * attribute information.
   */
  public static final int ALLOW_POINT_ATTRIBUTES_WRITE  = 19;

  private Material material;
  private Texture texture;
  private PointAttributes pointAttributes;
  private LineAttributes lineAttributes;
  private PolygonAttributes polygonAttributes;
  private TextureAttributes textureAttributes;
  private ColoringAttributes coloringAttributes;
  private RenderingAttributes renderingAttributes;
  private TexCoordGeneration texCoordGeneration;
  private TransparencyAttributes transparencyAttributes;

  /**
   * Modified flag
   */
  protected boolean modified;

  /**
   * The transparency value
   */
  protected float tVal;

  /**
   * Constructs an Appearance node with default parameters.
   * The default values are:
   * <ul>
   * Material : null <br>
   * Texture : null <br>
   * TextureAttributes : null <br>
   * TransparencyAttributes : new TransparencyAttributes <br>
   * ColoringAttributes : new ColoringAttributes <br>
   * RenderingAttributes : null <br>
   * PointAttributes : new PointAttributes <br>
   * LineAttributes : new LineAttributes <br>
   * PolygonAttributes : new PolygonAttributes <br>
   * TexCoordGeneration : null <br>
   * </ul>
   */
  public Appearance() {

    // Transparency, coloring, polygon, line and point attributes start as the defaults.
    material = null;
		coloringAttributes = new ColoringAttributes();
		polygonAttributes = new PolygonAttributes();
		lineAttributes = new LineAttributes();
		pointAttributes = new PointAttributes();
		transparencyAttributes = new TransparencyAttributes();
    modified = true;
  }

  /**
   * Sets the material parameters for this appearance.
   * @param material the new material
   */
  public final void setMaterial( Material material ) {
    // Non-short-circuit operators, and & binds tighter than |. Access is allowed if the write
    // capability is set, or if the node is neither live nor compiled. The same rule guards every
    // getter and setter below.
    if(getCapability(ALLOW_MATERIAL_WRITE)
        | !isLive() & !isCompiled())
        this.material = material;
    else
        throw new CapabilityNotSetException();

  }

  /**
   * Gets the material parameters for this appearance.
   * @return the material
   */
  public final Material getMaterial( ) {
    if( getCapability(ALLOW_MATERIAL_READ)
    | !isLive() & !isCompiled())
        return material;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the texture parameters for this appearance.
   * @return the texture
   */
  public final Texture getTexture( ) {

    if(getCapability(ALLOW_TEXTURE_READ)
    | !isLive() & !isCompiled())
        return texture;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the texture parameters for this appearance.
   * @param texture the new texture attributes
   */
  public final void setTexture( Texture texture ) {

    if(getCapability(ALLOW_TEXTURE_WRITE)
    | !isLive() & !isCompiled())
        this.texture = texture;
    else
        throw new CapabilityNotSetException();

  }

  /**
   * Sets the texture attributes parameters for this appearance.
   * @param textureAttributes the new texture attributes parameters
   */
  public final void setTextureAttributes( TextureAttributes textureAttributes ) {
    if(getCapability(ALLOW_TEXTURE_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.textureAttributes = textureAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the texture attributes parameters for this appearance.
   * @return the current texture attributes
   */
  public final TextureAttributes getTextureAttributes( ) {
    if(getCapability(ALLOW_TEXTURE_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return textureAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the coloring attributes parameters for this appearance.
   * @param coloringAttributes the new coloring attribute parameters
   */
  public final void setColoringAttributes( ColoringAttributes coloringAttributes ) {
    if(getCapability(ALLOW_COLORING_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.coloringAttributes = coloringAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the coloring attributes parameters for this appearance.
   * @return the Color attributes reference currently in effect
   */
  public final ColoringAttributes getColoringAttributes( ) {
    if(getCapability(ALLOW_COLORING_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return coloringAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the transparency attributes parameters for this
   * appearance.
   * @param transparencyAttributes the new transparency attributes
   */
  public final void setTransparencyAttributes( TransparencyAttributes transparencyAttributes ) {
    if(getCapability(ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.transparencyAttributes = transparencyAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the transparency attributes parameters for this appearance.
   * @return the Transparency attributes reference currently in effect
   */
  public final TransparencyAttributes getTransparencyAttributes( ) {
    if(getCapability(ALLOW_TRANSPARENCY_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return transparencyAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the rendering attribute parameters for this appearance.
   * @param renderingAttributes the new rendering attribute parameters
   */
  public final void setRenderingAttributes( RenderingAttributes renderingAttributes ) {
    if(getCapability(ALLOW_RENDERING_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.renderingAttributes = renderingAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the rendering attributes parameters for this appearance.
   * @return the Rendering attributes reference currently in effect
   */
  public final RenderingAttributes getRenderingAttributes( ) {
    if(getCapability(ALLOW_RENDERING_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return renderingAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the polygon attribute parameters for this
   * appearance.
   * @param polygonAttributes the new polygon attributes
   */
  public final void setPolygonAttributes(
                        PolygonAttributes polygonAttributes ) {
    if(getCapability(ALLOW_POLYGON_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.polygonAttributes = polygonAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the polygon attributes parameters for this appearance.
   * @return the Polygon attributes reference currently in effect
   */
  public final PolygonAttributes getPolygonAttributes( ) {
    if(getCapability(ALLOW_POLYGON_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return polygonAttributes;
    else
        throw new CapabilityNotSetException();
  }


  /**
   * Sets the line attributes parameters for this appearance.
   * @param lineAttributes the new line attributes parameters
   */
  public final void setLineAttributes( LineAttributes lineAttributes ) {
    if(getCapability(ALLOW_LINE_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.lineAttributes = lineAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the line attributes parameters for this appearance.
   * @return the Line attributes reference currently in effect
   */
  public final LineAttributes getLineAttributes( ) {
    if(getCapability(ALLOW_LINE_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return lineAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the point attribute parameters for this appearance.
   * @param pointAttributes the new point attributes parameters
   */
  public final void setPointAttributes( PointAttributes pointAttributes ) {
    if(getCapability(ALLOW_POINT_ATTRIBUTES_WRITE)
    | !isLive() & !isCompiled())
        this.pointAttributes = pointAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Gets the point attributes parameters for this appearance.
   * @return the Point attributes reference currently in effect
   */
  public final PointAttributes getPointAttributes( ) {
    if(getCapability(ALLOW_POINT_ATTRIBUTES_READ)
    | !isLive() & !isCompiled())
        return pointAttributes;
    else
        throw new CapabilityNotSetException();
  }

  /**
   * Sets the texture coordinate generation parameters for this
   * appearance.
   * @param texCoordGeneration the new texture coordinate generation
   * parameters
   */
  public final void setTexCoordGeneration( TexCoordGeneration texCoordGeneration ) {
    if(getCapability(ALLOW_TEXGEN_WRITE)
    | !isLive() & !isCompiled())
        this.texCoordGeneration = texCoordGeneration;
    else
        throw new CapabilityNotSetException();

  }

  /**
   * Gets the texture coordinate generation parameters for this
   * appearance.
   * @return the current texture coordinate generation parameters
   */
  public final TexCoordGeneration getTexCoordGeneration( ) {
    if(getCapability(ALLOW_TEXGEN_READ)
    |!isLive() & !isCompiled())
        return texCoordGeneration;
    else
        throw new CapabilityNotSetException();

  }

  /**
   * Throws; this component cannot be cloned or duplicated.
   */
  public NodeComponent cloneNodeComponent() {
    throw new NotImplementedException();
  }

  public void duplicateNodeComponent(NodeComponent originalNodeComponent) {

    throw new NotImplementedException();

  }

  /**
   * Applies this appearance's state to the GL context of the given canvas.
   */
  protected final void drawAppearance( Canvas3D c ){

	GLFunc gl = c.getGL();

    // Order matters: the transparency value is computed before material or coloring attributes,
    // because both of those take tVal.
    // A null attributes object, as a setter may leave, stands for the default attributes.
    (polygonAttributes != null ? polygonAttributes : new PolygonAttributes()).initPolygonAttributes(c);
    (lineAttributes != null ? lineAttributes : new LineAttributes()).initLineAttributes(c);
    (pointAttributes != null ? pointAttributes : new PointAttributes()).initPointAttributes(c);
		tVal = transparencyAttributes != null ? transparencyAttributes.initTransparencyAttributes(c) : 0;

			// Setting the Depth Buffer parameters.
		gl.glDepthFunc(GLEnum.GL_LESS);
		gl.glEnable(GLEnum.GL_DEPTH_TEST);

		if(texture!=null){
			texture.initTexture(c);
			// GL_REPLACE makes texels override the lit or colored fragment color, unless the
			// texture attributes set another mode.
			gl.glTexEnvi(GLEnum.GL_TEXTURE_ENV, GLEnum.GL_TEXTURE_ENV_MODE, GLEnum.GL_REPLACE);
			if(textureAttributes!=null)
				textureAttributes.initTextureAttributes(c);
			if(texCoordGeneration!=null)
				texCoordGeneration.initTexCoordGeneration(c);
		}
		else {
			// With no texture, 2D texturing is turned off so state left by a previous appearance
			// does not carry over.
			gl.glDisable(GLEnum.GL_TEXTURE_2D);
		}


		// A material turns on lighting; without one, lighting is off and the coloring attributes'
		// color shows. Their shade model applies either way.
		(coloringAttributes != null ? coloringAttributes : new ColoringAttributes()).initColoringAttributes(c, tVal);
		if(material != null){
			gl.glEnable(GLEnum.GL_LIGHTING);
			material.initMaterial(c, tVal);
		}
		else{
			gl.glDisable(GLEnum.GL_LIGHTING);
		}
		

  }

	/**
	 * Used to provide some debugging help for texturing.
	 * Builds a 64x64 RGB checkerboard image, no parameters
	 */
	private byte[][][] testImage(){

		// Indexed [x][y][channel]. Toggling on bit 3 of x and of y gives 8-pixel black and white
		// squares.
		byte[][][] testPic = new byte[64][64][3];
		int iy, ix;

		for (iy = 0; iy < 64; iy++) {
			for (ix = 0; ix < 64; ix++) {
				int c0 = ((ix & 0x08) != 0) ^ ((iy & 0x08) != 0) ? 0xff : 0;
				int c1 = ((ix & 0x08) != 0) ^ ((iy & 0x08) != 0) ? 0xff : 0;
				int c2 = ((ix & 0x08) != 0) ^ ((iy & 0x08) != 0) ? 0xff : 0;
				testPic[ix][iy][0] = (byte)c0;
				testPic[ix][iy][1] = (byte)c1;
				testPic[ix][iy][2] = (byte)c2;
			}
		}
		return testPic;
	}

	private int displayList=-1;

}
