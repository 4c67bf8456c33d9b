/*
 * Holds glyph metrics, namely bearings, advances and a box; the constructor sets nothing, so every
 * field starts at zero or null.
 */
package jfd.toolkit.font3d;

class TTFMetrics
{

    TTFMetrics()
    {
    }

    TTFBox box;
    int horiBearingX;
    int horiBearingY;
    int vertBearingX;
    int vertBearingY;
    int horiAdvance;
    int vertAdvance;
    int linearHoriBearingX;
    int linearHoriAdvance;
    int linearVertBearingY;
    int linearVertAdvance;
}
