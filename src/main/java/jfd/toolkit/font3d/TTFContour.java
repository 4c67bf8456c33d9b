/*
 * Collects the flattened points of one glyph contour in a growable array, keeping its bounding box
 * and a running shoelace sum for its signed area. TTFGlyphVectorizer adds the points, closes the
 * area sum and sets clockwise, which exterior reports.
 */
package jfd.toolkit.font3d;

class TTFContour
{

    TTFContour()
    {
        remove = false;
        clockwise = false;
        nPoints = 0;
        points = null;
        max_points = 0;
        area = 0.0D;
        // These sentinels make the first added point set both the minimum and the maximum.
        x_min = y_min = 1e+020D;
        x_max = y_max = -1e+020D;
    }

    boolean exterior()
    {
        return clockwise;
    }

    void add_point(double x, double y)
      
    {
        if(points == null)
        {
            max_points = 8;
            points = new TTFPoint[max_points];
            nPoints = 0;
        } else
        if(nPoints >= max_points)
        {
            // Grows by half and copies the old points into new objects, so capacity runs 8, 12,
            // 18, 27.
            int newMax = max_points + (max_points/2);
            TTFPoint grown[] = new TTFPoint[newMax];
            for(int j = 0; j < max_points; j++)
                grown[j] = new TTFPoint(points[j].x, points[j].y);

            points = grown;
            max_points = newMax;
        }
        points[nPoints] = new TTFPoint();
        // skip a point that coincides with the previous one
        if(nPoints > 0)
        {
            TTFPoint last = points[nPoints - 1];
            	if(Math.abs(last.x - x) < 1e-008 && Math.abs(last.y - y) < 1e-008)
            	return;
        }
        points[nPoints].x = x;
        points[nPoints].y = y;
        if(x < x_min)
            x_min = x;
        if(x > x_max)
            x_max = x;
        if(y < y_min)
            y_min = y;
        if(y > y_max)
            y_max = y;
        	if(nPoints > 0)
        	{
        		TTFPoint prev = points[nPoints - 1];
            	// Adds the cross product of the previous and the new point; the closing term from
            	// the last point back to the first is added by TTFGlyphVectorizer.
            	area += prev.x * y - x * prev.y;
        	}
			nPoints++;
    }

    TTFPoint points[];
    int nPoints;
    int max_points;
    double area;
    boolean clockwise;
    boolean remove;
    double x_min;
    double x_max;
    double y_min;
    double y_max;
}
