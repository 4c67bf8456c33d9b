/*
 * Extends indexed geometry with one index count per strip. The constructor keeps the caller's
 * array itself, and getNumStrips returns its length, throwing NullPointerException if that array
 * was null.
 */
package javax.media.j3d;

public abstract class IndexedGeometryStripArray extends IndexedGeometryArray
{
    protected int[] stripIndexCounts;

    public IndexedGeometryStripArray(int vertexCount, int vertexFormat,
			int indexCount, int[] stripIndexCounts)
    {
	super(vertexCount, vertexFormat, indexCount);
	this.stripIndexCounts = stripIndexCounts;
    }

    public final int getNumStrips()
    {
	return stripIndexCounts.length;
    }

    public final void getStripIndexCounts(int[] stripIndexCounts)
    {
	int[] tmpStripIndexCounts;
	tmpStripIndexCounts = this.stripIndexCounts;
    }
}
