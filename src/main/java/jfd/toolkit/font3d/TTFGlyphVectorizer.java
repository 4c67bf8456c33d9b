/*
 * Flattens a glyph's TrueType outline into polygonal TTFContour objects and orders them for
 * filling. vectorize runs vectorizeContour on each contour, which walks the points three at a time
 * and emits straight segments or sampled quadratic Bézier curves. It then drops contours with
 * fewer than two points and calls sortContours, which puts each exterior contour before the holes
 * inside it. nContours starts at the glyph's contour count and shrinks as contours are dropped.
 * getContour reads the resulting list, which is empty until vectorize runs.
 */
package jfd.toolkit.font3d;

import java.util.Vector;

class TTFGlyphVectorizer
{

    TTFGlyphVectorizer(TTFGlyph glyph)
    {
        this.glyph = glyph;
        nContours = glyph.getNumOfContours();
        outline = glyph.outline;
        contours = new Vector<>(nContours);
    }

    void setPrecision(double d)
    {
        // Clamps the precision to at least 0.01.
        precision = Math.max(d, 0.01D);
    }

    int getNContours()
    {
        return nContours;
    }

    TTFContour getContour(int i)
    {
        return contours.elementAt(i);
    }

    boolean vectorize()
    {
        System.out.println("vectorize " + nContours);
        
        // Stops at the first contour that fails, and contours vectorized so far stay in the list.
        for(int i = 0; i < nContours; i++)
            if(!vectorizeContour(i))
                return false;

        // drop degenerate contours
        for(int j = 0; j < nContours; j++)
            if(contours.elementAt(j).nPoints < 2)
            {
                contours.removeElementAt(j);
                nContours--;
                // Steps back so the element shifted into slot j is checked as well.
                j--;
            }

        sortContours();
        return true;
    }

    boolean vectorizeContour(int i)
    {
        if(i < 0 || i >= nContours)
            return false;
        System.out.println("vectorize contour " + i);
        TTFContour contour = new TTFContour();
        contour.area = 0.0D;
        contour.nPoints = 0;
        // outline.contours holds each contour's last point index, so contour i starts one past the
        // previous end.
        int first = i != 0 ? outline.contours[i - 1] + 1 : 0;
        int last = outline.contours[i];
        int cur = first;
        int next = cur + 1;
        // bit 0 of a point flag marks an on-curve point
        int prevOn = outline.flags[cur] & 1;
        int curOn = outline.flags[next] & 1;
        // coordinates are in 26.6 fixed point
        double scale = 0.015625D;
        // x0, x1 and x2 hold points k-1, k and k+1 of a sliding window that wraps to first at the
        // last point.
        double x0 = outline.points[cur].x * scale;
        double y0 = outline.points[cur].y * scale;
        double x1 = outline.points[next].x * scale;
        double y1 = outline.points[next].y * scale;
        boolean skip = false;
        // Example: for three points flagged on, off, on, the step k = first+1 takes the curve from
        // point 0 through control point 1 to point 2, giving point 0 and four samples, and because
        // k == last - 1 it also adds point 2; at k = last the window is off, on, on and emits
        // nothing.
        for(int k = first + 1; k <= last; k++)
        {
            next = k != last ? k + 1 : first;
            int nextOn = outline.flags[next] & 1;
            double x2 = outline.points[next].x * scale;
            double y2 = outline.points[next].y * scale;
            if(!skip)
            {
                if(prevOn == 1)
                {
                    // Two on-curve points form a straight segment, and only its start is emitted;
                    // the end is emitted by the next window or, at the last point, directly.
                    if(curOn == 1)
                    {
                        contour.add_point(x0, y0);
                        if(k == last)
                            contour.add_point(x1, y1);
                    } else
                    if(nextOn == 1)
                    {
                        bezier(contour, x0, y0, x1, y1, x2, y2);
                        if(k == last - 1)
                            contour.add_point(x2, y2);
                    } else
                    {
                        // Two off-curve points in a row imply an on-curve point at their midpoint,
                        // which ends this curve.
                        bezier(contour, x0, y0, x1, y1, (x1 + x2) * 0.5D, (y1 + y2) * 0.5D);
                    }
                } else
                if(curOn != 1)
                {
                    if(nextOn == 1)
                    {
                        // After an off-curve point the curve starts at the implied midpoint of x0
                        // and x1.
                        bezier(contour, (x0 + x1) * 0.5D, (y0 + y1) * 0.5D, x1, y1, x2, y2);
                        if(k == last - 1)
                            contour.add_point(x2, y2);
                    } else
                    {
                        bezier(contour, (x0 + x1) * 0.5D, (y0 + y1) * 0.5D, x1, y1, (x1 + x2) * 0.5D, (y1 + y2) * 0.5D);
                    }
                }
            }
            prevOn = curOn;
            curOn = nextOn;
            x0 = x1;
            x1 = x2;
            y0 = y1;
            y1 = y2;
            skip = false;
        }

        // close the shoelace sum for the signed area
        if(contour.nPoints >= 2)
        {
            contour.area += contour.points[contour.nPoints - 1].x * contour.points[0].y - contour.points[0].x * contour.points[contour.nPoints - 1].y;
            contour.area *= 0.5D;
        }
        // Negative area means clockwise winding in y-up coordinates, and these contours count as
        // exterior, as TrueType outer contours wind clockwise.
        contour.clockwise = contour.area < 0.0D;
        contours.addElement(contour);
        return true;
    }

    /**
     * Emits the start point and the interior samples of the quadratic curve from (x0,y0) to
     * (x2,y2) with control (x1,y1), but not the end point, which the caller adds or the next
     * segment supplies.
     */
    private void bezier(TTFContour contour, double x0, double y0, double x1, double y1, 
		double x2, double y2)
    {
        double max = Math.max(x1, x0);
        max = Math.max(max, x2);
        double min = Math.min(x1, x0);
        min = Math.min(min, x2);
        double width = max - min;
        max = Math.max(y1, y0);
        max = Math.max(max, y2);
        min = Math.min(y1, y0);
        min = Math.min(min, y2);
        max -= min;
        width = Math.abs(width);
        max = Math.abs(max);
        max = Math.max(width, max);
        int steps = (int)((max / precision) + 0.5D);
        // a fixed number of segments is used regardless of the extent
        steps=5;
        contour.add_point(x0, y0);
        // With five steps the samples fall at t = 0.2, 0.4, 0.6 and 0.8.
        double step = 1.0D / steps;
        double t = step;
        for(int i = 1; i < steps; i++)
        {
            double u = 1.0D - t;
            // These are the quadratic Bernstein weights; at t = 0.2 they are 0.64, 0.32 and 0.04,
            // which sum to 1.
            double b0 = u * u;
            double b1 = 2D * t * u;
            double b2 = t * t;
            double px = b0 * x0 + b1 * x1 + b2 * x2;
            double py = b0 * y0 + b1 * y1 + b2 * y2;
            contour.add_point(px, py);
            t += step;
        }

    }

    double getBearingX()
    {
        if(glyph == null)
            return 0.0D;

	// Converts a 26.6 fixed-point value by dividing by 64; TTFGlyph.getBearingX returns 0, so this
	// yields 0.0.
	return (double)glyph.getBearingX() / 64;
    }

    double getBearingY()
    {
        if(glyph == null)
            return 0.0D;
		
	return (double)glyph.getBearingY() / 64;
    }

    double getAdvance()
    {
        if(glyph == null)
            return 0.0D;
		
	return (double)glyph.getAdvance() / 64;
    }

    /**
     * Orders the contours so that each exterior contour is followed by the
     * interior contours it encloses.
     */
    void sortContours()
    {
        // Zero or one contour needs no ordering.
        if(nContours <= 1)
            return;
        Vector<TTFContour> vector = new Vector<>(nContours);
        int j = 0;
        do
        {
            // Picks the first exterior contour not yet placed, and the loop repeats until none is
            // left.
            int i = -1;
            for(int k = 0; k < nContours; k++)
                if(!contours.elementAt(k).remove && contours.elementAt(k).exterior())
                {
                    i = k;
                    break;
                }

            if(i >= 0)
            {
                TTFContour exterior = contours.elementAt(i);
                vector.insertElementAt(exterior, j++);
                exterior.remove = true;
                for(int c = 0; c < nContours; c++)
                {
                    TTFContour inner = contours.elementAt(c);
                    // Only interior contours whose bounding box lies within the exterior's box are
                    // tested further, so a hole is claimed by the first exterior that contains it.
                    if(inner.remove || inner.exterior() || inner.x_min < exterior.x_min || inner.x_max > exterior.x_max || inner.y_min < exterior.y_min || inner.y_max > exterior.y_max)
                        continue;
                    // point-in-polygon test by counting ray crossings
                    double px = inner.points[0].x;
                    double py = inner.points[0].y;
                    double x1 = exterior.points[0].x;
                    double y1 = exterior.points[0].y;
                    double x2 = 0.0D;
                    double y2 = 0.0D;
                    // Counts edges that a horizontal line through the inner contour's first point
                    // meets at or left of px. Example: for the square (0,0),(10,0),(10,10),(0,10)
                    // and the point (5,5), only the edge at x = 0 qualifies, giving one crossing,
                    // so the point is inside.
                    int crossings = 0;
                    for(int p = 0; p < exterior.nPoints; p++)
                    {
                        int q = p + 1;
                        if(q == exterior.nPoints)
                            q = 0;
                        x2 = exterior.points[q].x;
                        y2 = exterior.points[q].y;
                        if((y1 <= py || y2 <= py) && (y1 >= py || y2 >= py))
                            if(y1 == y2)
                            {
                                if(y1 == py && (x1 < px || x2 < px))
                                    crossings++;
                            } else
                            if(x1 + (py - y1) * (x2 - x1) / (y2 - y1) <= px)
                                crossings++;
                        x1 = x2;
                        y1 = y2;
                    }

                    boolean inside = (crossings & 1) != 0;
                    if(inside)
                    {
                        vector.insertElementAt(inner, j++);
                        inner.remove = true;
                    }
                }

                continue;
            }

            // Contours not placed under any exterior are appended in their original order.
            if(j < nContours)
            {
                for(int c = 0; c < nContours; c++)
                {
                    TTFContour rest = contours.elementAt(c);
                    if(rest.remove)
                        continue;
                    vector.insertElementAt(rest, j++);
                    rest.remove = true;
                }

            }
            // Every contour is left with remove set to true after sorting.
            contours = vector;
            return;
        } while(true);
    }

	private double precision;
    private Vector<TTFContour> contours;
    private int nContours;
    private TTFGlyph glyph;
    private TTFOutline outline;
}
