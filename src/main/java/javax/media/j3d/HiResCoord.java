/*
 * Stores a high-resolution position as three int arrays of coordSize entries each, one per axis.
 * Every constructor allocates its own arrays. Copying between instances goes through
 * getHiResCoord, which writes the stored values into arrays the caller supplies.
 */
package javax.media.j3d;

public class HiResCoord
{
    private int[] xCoord;
    private int[] yCoord;
    private int[] zCoord;
    private static int coordSize = 8;

    public HiResCoord()
    {
	xCoord = new int[coordSize];
	yCoord = new int[coordSize];
	zCoord = new int[coordSize];
    }

    /**
     * Copies the first coordSize entries of each argument, so each array needs at least that many
     * elements or ArrayIndexOutOfBoundsException is thrown. Later changes to the arguments do not
     * affect this object.
     */
    public HiResCoord(int[] x, int[] y, int[] z)
    {
	int i;

	xCoord = new int[coordSize];
	yCoord = new int[coordSize];
	zCoord = new int[coordSize];

	for (i = 0; i < coordSize; i++) {
	    xCoord[i] = x[i];
	    yCoord[i] = y[i];
	    zCoord[i] = z[i];
	}
    }
    
    public HiResCoord(HiResCoord hiRes)
    {
	int i;
	int[] x = new int[coordSize];
	int[] y = new int[coordSize];
	int[] z = new int[coordSize];
	
	hiRes.getHiResCoord(x, y, z);

	xCoord = new int[coordSize];
	yCoord = new int[coordSize];
	zCoord = new int[coordSize];
	
	for (i = 0; i < coordSize; i++) {
	    xCoord[i] = x[i];
	    yCoord[i] = y[i];
	    zCoord[i] = z[i];
	}
    }

    /**
     * Copies the argument's values into this object's own arrays, which leaves the two objects
     * independent.
     */
    public void setHiResCoord(HiResCoord hiRes)
    {
	hiRes.getHiResCoord(xCoord, yCoord, zCoord);
    }

    /**
     * Each caller array must have at least coordSize elements.
     */
    public void getHiResCoord(int[] x, int[] y, int[] z)
    {
	for (int i = 0; i < coordSize; i++) {
	    x[i] = xCoord[i];
	    y[i] = yCoord[i];
	    z[i] = zCoord[i];
	}
    }
}
