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

    TTFPoint(TTFPoint ttfpoint)
    {
        x = ttfpoint.x;
        y = ttfpoint.y;
    }

    double x;
    double y;
}
