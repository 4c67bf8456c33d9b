/*
 * Holds a glyph's contour count, bounding box and outline, and turns that outline into geometry
 * for Java 3D. Each of contourLine, contourPolygon and loadContourLine runs a TTFGlyphVectorizer
 * over the outline field, which must be set first. contourLine fills verts with closed line strips
 * and stripCount with their lengths. contourPolygon reverses each contour, passes the points to a
 * Triangulator and stores its vertices in verts, while loadContourLine builds a LineStripArray
 * without touching the fields. getNumOfPoints and getVertices read verts, so contourLine or
 * contourPolygon must run before them.
 */
package jfd.toolkit.font3d;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.vecmath.Point3d;

import jfd.toolkit.triangulator.Triangulator;

public class TTFGlyph
{
    /**
     * Writes into the box created by the constructor.
     */
    void setInfo(short contourCount, short xMin, short yMin, short xMax, short yMax)
    {
        numberOfContours = contourCount;
        box.xMin = xMin;
        box.yMin = yMin;
        box.xMax = xMax;
        box.yMax = yMax;
    }

    public short xMax()
    {
        return box.xMax;
    }

    public int getNumOfContours()
    {
        return numberOfContours;
    }

    /**
     * Reads verts, which is null until contourLine or contourPolygon has run.
     */
    public int getNumOfPoints()
    {
        return verts.length;
    }

    public int getBearingX()
    {
        return 0;
    }

    public int getBearingY()
    {
        return 0;
    }

    public int getAdvance()
    {
        return 0;
    }

    /**
     * Returns the length of strip i as last set by contourLine or contourPolygon; contourLine
     * counts the repeated closing point.
     */
    public int getNumOfPoints(int i)
    {
    	return stripCount[i];
    }

    public void contourLine()
    {
        TTFGlyphVectorizer vectorizer = new TTFGlyphVectorizer(this);
        vectorizer.setPrecision(4.0D);
        vectorizer.vectorize();
        // one extra point per contour to close the strip
        int nPoints = vectorizer.getNContours();
        // Example: two contours of 5 and 3 points give 2 + 8 = 10 vertices and strips {6, 4}.
        for(int c = 0; c < vectorizer.getNContours(); c++)
            nPoints += vectorizer.getContour(c).nPoints;

        System.out.println("NPoints " + nPoints + " " + vectorizer.getNContours());
        int k = 0;
        verts = new Point3d[nPoints];
        for(int c = 0; c < vectorizer.getNContours(); c++)
        {
            TTFContour contour = vectorizer.getContour(c);
            if(contour == null || contour.nPoints <= 0)
                continue;
            for(int p = 0; p < contour.nPoints; p++)
                verts[k++] = new Point3d(contour.points[p].x / 100D, contour.points[p].y / 100D, 0.0D);

            // Repeats the first point so each line strip closes on itself.
            verts[k++] = new Point3d(contour.points[0].x / 100D, contour.points[0].y / 100D, 0.0D);
        }

        stripCount = new int[vectorizer.getNContours()];
        for(int c = 0; c < vectorizer.getNContours(); c++)
            stripCount[c] = vectorizer.getContour(c).nPoints + 1;
        
        // Replaces the count from setInfo with the number left after the vectorizer dropped
        // contours of fewer than two points.
        numberOfContours = vectorizer.getNContours();
    }

    public void contourPolygon()
    {
        TTFGlyphVectorizer vectorizer = new TTFGlyphVectorizer(this);
        vectorizer.setPrecision(4.0D);
        vectorizer.vectorize();
        int nPoints = 0;
        for(int c = 0; c < vectorizer.getNContours(); c++)
            nPoints += vectorizer.getContour(c).nPoints;

        System.out.println("NPoints " + nPoints + " " + vectorizer.getNContours());
        int k = 0;
        double coords[][] = new double[nPoints][3];
        for(int c = 0; c < vectorizer.getNContours(); c++)
        {
            TTFContour contour = vectorizer.getContour(c);
            if(contour == null || contour.nPoints <= 0)
                continue;
            System.out.println("CLOCKWISE " + contour.clockwise);
            // points are copied in reverse order
            for(int p = contour.nPoints - 1; p >= 0; p--)
            {
                // Coordinates are scaled by 1/10 here, whereas the line methods scale by 1/100.
                coords[k][0] = contour.points[p].x / 10D;
                coords[k][1] = contour.points[p].y / 10D;
                coords[k++][2] = 0.0D;
            }

        }

        stripCount = new int[vectorizer.getNContours()];
        for(int c = 0; c < vectorizer.getNContours(); c++)
        {
            stripCount[c] = vectorizer.getContour(c).nPoints;
            System.out.println(stripCount[c]);
        }
        
        numberOfContours = vectorizer.getNContours();

        // The triangulator receives all contours concatenated in coords and split by stripCount.
        Triangulator triangulator = new Triangulator(coords, stripCount);
        verts = new Point3d[triangulator.getNumOfPoints()];
        triangulator.getVertices(verts);
        System.out.println(verts.length);
    }

    public void contourVolume()
    {
    }

    /**
     * Copies verts references into target from index i on, so target needs at least i +
     * verts.length slots.
     */
    public void getVertices(int i, Point3d target[])
    {
        for(int j = 0; j < verts.length; j++)
            target[i + j] = verts[j];

    }

    public LineStripArray loadContourLine()
    {
        TTFGlyphVectorizer vectorizer = new TTFGlyphVectorizer(this);
        vectorizer.setPrecision(4D);
        vectorizer.vectorize();
        int nPoints = vectorizer.getNContours();
        for(int c = 0; c < vectorizer.getNContours(); c++)
            nPoints += vectorizer.getContour(c).nPoints;

        System.out.println("NContours " + nPoints);
        int k = 0;
        Point3d points[] = new Point3d[nPoints];
        for(int c = 0; c < vectorizer.getNContours(); c++)
        {
            TTFContour contour = vectorizer.getContour(c);
            if(contour == null || contour.nPoints <= 0)
                continue;
            for(int p = 0; p < contour.nPoints; p++)
                points[k++] = new Point3d(contour.points[p].x / 100D, contour.points[p].y / 100D, 0.0D);

            points[k++] = new Point3d(contour.points[0].x / 100D, contour.points[0].y / 100D, 0.0D);
        }

        int counts[] = new int[vectorizer.getNContours()];
        for(int c = 0; c < vectorizer.getNContours(); c++)
            counts[c] = vectorizer.getContour(c).nPoints + 1;

        // The vertex total includes the closing point added to each strip.
        LineStripArray linestriparray = new LineStripArray(nPoints, GeometryArray.COORDINATES, counts);
        linestriparray.setCoordinates(0, points);
        return linestriparray;
    }

    public void printCoordinates()
    {
        int i = 0;
        for(int j = 0; j < endPtsOfContours.length; j++)
        {
            int k = 0;
            System.out.println("    - NEW CONTOUR " + j + " -" + endPtsOfContours[j]);
            // Each contour runs from one past the previous end index to its own end, inclusive:
            // ends {3, 7} cover points 0 to 3 and 4 to 7.
            for(int l = i; l <= endPtsOfContours[j]; l++)
            {
                System.out.println("" + k + ": " + xCoordinates[l] + " " + yCoordinates[l]);
                k++;
            }

            i = endPtsOfContours[j] + 1;
        }

    }

    public void printSmoothCoordinates()
    {
        for(int i = 0; i < verts.length; i++)
            System.out.println(verts[i]);

    }

    protected TTFBox box;
    protected int numberOfContours;
    protected int startPtsOfContours[];
    protected int endPtsOfContours[];
    public int xCoordinates[];
    public int yCoordinates[];
    boolean is_scaled;
    boolean is_hinted;
    protected TTFMetrics metrics;
    /**
     * Read by TTFGlyphVectorizer, so it must be assigned before any contour method runs.
     */
    TTFOutline outline;
    TTFVector coords[];
    private char glyphcharacter;
    private int glyphCode;
    /**
     * Output of contourLine or contourPolygon.
     */
    Point3d verts[];
    int stripCount[];

	public TTFGlyph()
	{
		box = new TTFBox();
	}
}
