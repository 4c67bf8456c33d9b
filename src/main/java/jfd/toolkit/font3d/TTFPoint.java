/*
 * Stores a two-dimensional point as a pair of doubles, with default, value and copy constructors.
 */
package jfd.toolkit.font3d;

class TTFPoint
{

    TTFPoint()
    {
        x = 0.0D;
        y = 0.0D;
    }

    TTFPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    TTFPoint(TTFPoint point)
    {
        x = point.x;
        y = point.y;
    }

    double x;
    double y;
}
