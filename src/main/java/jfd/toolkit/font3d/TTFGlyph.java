package jfd.toolkit.font3d;

import javax.media.j3d.LineStripArray;
import javax.vecmath.Point3d;

import jfd.toolkit.triangulator.Triangulator;

public class TTFGlyph
{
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

    public int getNumOfPoints(int i)
    {
    	return stripCount[i];
    }

    public void contourLine()
    {
        TTFGlyphVectorizer ttfglyphvectorizer = new TTFGlyphVectorizer(this);
        ttfglyphvectorizer.setPrecision(4.0D);
        ttfglyphvectorizer.vectorize();
        // one extra point per contour to close the strip
        int i = ttfglyphvectorizer.getNContours();
        for(int j = 0; j < ttfglyphvectorizer.getNContours(); j++)
            i += ttfglyphvectorizer.getContour(j).nPoints;

        System.out.println("NPoints " + i + " " + ttfglyphvectorizer.getNContours());
        int k = 0;
        verts = new Point3d[i];
        for(int l = 0; l < ttfglyphvectorizer.getNContours(); l++)
        {
            TTFContour ttfcontour = ttfglyphvectorizer.getContour(l);
            if(ttfcontour == null || ttfcontour.nPoints <= 0)
                continue;
            for(int i1 = 0; i1 < ttfcontour.nPoints; i1++)
                verts[k++] = new Point3d(ttfcontour.points[i1].x / 100D, ttfcontour.points[i1].y / 100D, 0.0D);

            verts[k++] = new Point3d(ttfcontour.points[0].x / 100D, ttfcontour.points[0].y / 100D, 0.0D);
        }

        stripCount = new int[ttfglyphvectorizer.getNContours()];
        int j1 = 0;
        for(int k1 = 0; k1 < ttfglyphvectorizer.getNContours(); k1++)
            stripCount[j1++] = ttfglyphvectorizer.getContour(k1).nPoints + 1;
        
        numberOfContours = ttfglyphvectorizer.getNContours();
    }

    public void contourPolygon()
    {
        TTFGlyphVectorizer ttfglyphvectorizer = new  TTFGlyphVectorizer(this);
        ttfglyphvectorizer.setPrecision(4.0D);
        ttfglyphvectorizer.vectorize();
        int i = 0;
        for(int j = 0; j < ttfglyphvectorizer.getNContours(); j++)
            i += ttfglyphvectorizer.getContour(j).nPoints;

        System.out.println("NPoints " + i + " " + ttfglyphvectorizer.getNContours());
        int k = 0;
        double coords[][] = new double[i][3];
        for(int l = 0; l < ttfglyphvectorizer.getNContours(); l++)
        {
            TTFContour ttfcontour = ttfglyphvectorizer.getContour(l);
            if(ttfcontour == null || ttfcontour.nPoints <= 0)
                continue;
            System.out.println("CLOCKWISE " + ttfcontour.clockwise);
            // points are copied in reverse order
            for(int i1 = ttfcontour.nPoints - 1; i1 >= 0; i1--)
            {
                coords[k][0] = ttfcontour.points[i1].x / 10D;
                coords[k][1] = ttfcontour.points[i1].y / 10D;
                coords[k++][2] = 0.0D;
            }

        }

        stripCount = new int[ttfglyphvectorizer.getNContours()];
        int j1 = 0;
        for(int k1 = 0; k1 < ttfglyphvectorizer.getNContours(); k1++)
        {
            stripCount[j1++] = ttfglyphvectorizer.getContour(k1).nPoints;
            System.out.println(stripCount[j1-1]);
        }
        
        numberOfContours = ttfglyphvectorizer.getNContours();

        Triangulator triangulator = new Triangulator(coords, stripCount);
        verts = new Point3d[triangulator.getNumOfPoints()];
        triangulator.getVertices(verts);
        System.out.println(verts.length);
    }

    public void contourVolume()
    {
    }

    public void getVertices(int i, Point3d target[])
    {
        for(int j = 0; j < verts.length; j++)
            target[i + j] = verts[j];

    }

    public LineStripArray loadContourLine()
    {
        TTFGlyphVectorizer ttfglyphvectorizer = new TTFGlyphVectorizer(this);
        ttfglyphvectorizer.setPrecision(4D);
        ttfglyphvectorizer.vectorize();
        int i = ttfglyphvectorizer.getNContours();
        for(int j = 0; j < ttfglyphvectorizer.getNContours(); j++)
            i += ttfglyphvectorizer.getContour(j).nPoints;

        System.out.println("NContours " + i);
        int k = 0;
        Point3d points[] = new Point3d[i];
        for(int l = 0; l < ttfglyphvectorizer.getNContours(); l++)
        {
            TTFContour ttfcontour = ttfglyphvectorizer.getContour(l);
            if(ttfcontour == null || ttfcontour.nPoints <= 0)
                continue;
            for(int i1 = 0; i1 < ttfcontour.nPoints; i1++)
                points[k++] = new Point3d(ttfcontour.points[i1].x / 100D, ttfcontour.points[i1].y / 100D, 0.0D);

            points[k++] = new Point3d(ttfcontour.points[0].x / 100D, ttfcontour.points[0].y / 100D, 0.0D);
        }

        int counts[] = new int[ttfglyphvectorizer.getNContours()];
        int j1 = 0;
        for(int k1 = 0; k1 < ttfglyphvectorizer.getNContours(); k1++)
            counts[j1++] = ttfglyphvectorizer.getContour(k1).nPoints + 1;

        LineStripArray linestriparray = new LineStripArray(i, 1, counts);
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
    TTFOutline outline;
    TTFVector coords[];
    private char glyphcharacter;
    private int glyphCode;
    Point3d verts[];
    int stripCount[];

	public TTFGlyph()
	{
		box = new TTFBox();
	}
}
