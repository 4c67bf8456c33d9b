/*
 * Keeps, next to the vertex data of its superclass, an array with one vertex count per strip. The
 * constructor stores the caller's array itself, and getNumStrips returns that array's length.
 */
package javax.media.j3d;

public abstract class GeometryStripArray extends GeometryArray
{
    protected int[] stripVertexCounts;

    public GeometryStripArray(int vertexCount, int vertexFormat,
	    int[] stripVertexCounts)
    {
	super(vertexCount, vertexFormat);
	this.stripVertexCounts = stripVertexCounts;
    }

    public final int getNumStrips()
    {
	return stripVertexCounts.length;
    }

    public final void getStripVertexCounts(int[] stripVertexCounts)
    {
	int[] tmpStripVertexCounts;
	tmpStripVertexCounts = this.stripVertexCounts;
    }
}
