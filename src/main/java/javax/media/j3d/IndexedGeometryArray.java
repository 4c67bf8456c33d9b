/*
 * Adds index arrays to geometry, so each drawn vertex picks its coordinate, color, normal and
 * texture coordinate by position in a shared table. The constructor sizes every index array to
 * indexCount, but allocates the color, texture and normal ones only when the vertex format names
 * that attribute. Every setter and getter first checks a read or write capability, required only
 * once the object is live or compiled. It then copies values between the index arrays and the
 * caller.
 */
package javax.media.j3d;

public abstract class IndexedGeometryArray extends GeometryArray
{
    public static final int ALLOW_COORDINATE_INDEX_READ = 9;

    public static final int ALLOW_COORDINATE_INDEX_WRITE = 10;

    public static final int ALLOW_COLOR_INDEX_READ = 11;

    public static final int ALLOW_COLOR_INDEX_WRITE = 12;

    public static final int ALLOW_NORMAL_INDEX_READ = 13;

    public static final int ALLOW_NORMAL_INDEX_WRITE = 14;

    public static final int ALLOW_TEXCOORD_INDEX_READ = 15;

    public static final int ALLOW_TEXCOORD_INDEX_WRITE = 16;

    /**
     * coordinateIndices is always allocated. The other three stay null when their attribute is
     * absent from the format, and any index call on a null array throws NullPointerException.
     */
    protected int[] coordinateIndices;
    protected int[] texCoordIndices;
    protected int[] normalIndices;
    protected int[] colorIndices;
    protected int indexCount;

    public IndexedGeometryArray(int vertexCount, int vertexFormat,
			int indexCount)
    {
	super(vertexCount, vertexFormat);
	this.indexCount = indexCount;
	coordinateIndices = new int[indexCount];
	// Either color flag allocates color indices; in the same way, either texture flag allocates
	// texture indices.
	if ((vertexFormat & COLOR_3) == COLOR_3
		|| (vertexFormat & COLOR_4) == COLOR_4)
	    colorIndices = new int[indexCount];
	if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2
		|| (vertexFormat & TEXTURE_COORDINATE_3)
		    == TEXTURE_COORDINATE_3)
	    texCoordIndices = new int[indexCount];
	if ((vertexFormat & NORMALS) == NORMALS)
	    normalIndices = new int[indexCount];
    }

    public final int getIndexCount()
    {
	return indexCount;
    }

    public final void setCoordinateIndex(int index, int coordinateIndex)
    {
	// Throws only when the capability is missing and the object is live or compiled; a freshly
	// built array accepts writes with no capability set.
	if (!(getCapability(ALLOW_COORDINATE_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	coordinateIndices[index] = coordinateIndex;
    }

    public final void setCoordinateIndices(int startIndex,
			int[] coordinateIndices)
    {
	if (!(getCapability(ALLOW_COORDINATE_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	// Copies the whole argument into positions startIndex onward, so startIndex plus its length
	// must not exceed indexCount. With indexCount 6, startIndex 4 and three values, positions 4
	// and 5 are written before ArrayIndexOutOfBoundsException is thrown.
	for (int i = 0; i < coordinateIndices.length; i++)
	    this.coordinateIndices[i + startIndex] = coordinateIndices[i];
    }

    public final void setColorIndex(int index, int colorIndex)
    {
	if (!(getCapability(ALLOW_COLOR_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	colorIndices[index] = colorIndex;
    }

    public final void setColorIndices(int startIndex, int[] colorIndices)
    {
	if (!(getCapability(ALLOW_COLOR_INDEX_WRITE)
		| (!isLive()) & (!isCompiled())))
	    throw new CapabilityNotSetException();
	for (int i = 0; i < colorIndices.length; i++)
	    this.colorIndices[i + startIndex] = colorIndices[i];
    }

    public final void setNormalIndex(int index, int normalIndex)
    {
	if (!(getCapability(ALLOW_NORMAL_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	normalIndices[index] = normalIndex;
    }

    public final void setNormalIndices(int startIndex, int[] normalIndices)
    {
	if (!(getCapability(ALLOW_NORMAL_INDEX_WRITE)
		| (!isLive()) & (!isCompiled())))
	    throw new CapabilityNotSetException();
	for (int i = 0; i < normalIndices.length; i++)
	    this.normalIndices[i + startIndex] = normalIndices[i];
    }

    public final void setTextureCoordinateIndex(int index,
			int textureCoordinateIndex)
    {
	if (!(getCapability(ALLOW_TEXCOORD_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	texCoordIndices[index] = textureCoordinateIndex;
    }

    public final void setTextureCoordinateIndices(int startIndex,
			int[] textureCoordinateIndices)
    {
	if (!(getCapability(ALLOW_TEXCOORD_INDEX_WRITE)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	for (int i = 0; i < textureCoordinateIndices.length; i++)
	    this.texCoordIndices[i + startIndex] = textureCoordinateIndices[i];
    }

    public final int getCoordinateIndex(int index)
    {
	if (!(getCapability(ALLOW_COORDINATE_INDEX_READ)
	    | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	return coordinateIndices[index];
    }

    public final void getCoordinateIndices(int startIndex, int[] coordinateIndices)
    {
	if (!(getCapability(ALLOW_COORDINATE_INDEX_READ)
	    | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	// Fills the whole caller array from position startIndex onward; the same bound applies as for
	// the bulk setters.
	for (int i = 0; i < coordinateIndices.length; i++)
	    coordinateIndices[i] = this.coordinateIndices[i + startIndex];
    }

    public final int getColorIndex(int index)
    {
	if (!(getCapability(ALLOW_COLOR_INDEX_READ)
	    | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	return colorIndices[index];
    }

    public final void getColorIndices(int startIndex, int[] colorIndices)
    {
	if (!(getCapability(ALLOW_COLOR_INDEX_READ)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	for (int i = 0; i < colorIndices.length; i++)
	    colorIndices[i] = this.colorIndices[i + startIndex];
    }

    public final int getNormalIndex(int index)
    {
	if (!(getCapability(ALLOW_NORMAL_INDEX_READ)
	    | (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	return normalIndices[index];
    }

    public final void getNormalIndices(int startIndex, int[] normalIndices)
    {
	if (!(getCapability(ALLOW_NORMAL_INDEX_READ)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	for (int i = 0; i < normalIndices.length; i++)
	    normalIndices[i] = this.normalIndices[i + startIndex];
    }

    public final int getTextureCoordinateIndex(int index)
    {
	if (!(getCapability(ALLOW_TEXCOORD_INDEX_READ)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	return texCoordIndices[index];
    }

    public final void getTextureCoordinateIndices(int startIndex,
			int[] textureCoordinateIndices)
    {
	if (!(getCapability(ALLOW_TEXCOORD_INDEX_READ)
		| (!isLive() & !isCompiled())))
	    throw new CapabilityNotSetException();
	// A null target is accepted here and nothing is copied; the other bulk getters throw
	// NullPointerException on one.
	if (textureCoordinateIndices == null)
	    return;
	for (int i = 0; i < textureCoordinateIndices.length; i++)
	    textureCoordinateIndices[i] = texCoordIndices[i + startIndex];
    }
}
