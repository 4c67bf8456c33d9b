/*
 * Holds a glyph outline as parallel arrays of points and per-point flags, plus each contour's last
 * point index, which TTFGlyphVectorizer reads.
 */
package jfd.toolkit.font3d;

class TTFOutline
{

    TTFOutline()
    {
    }

	TTFOutline(TTFGlyph glyph_)
	{
		this.glyph_ = glyph_;
	}

    /**
     * getNumOfPoints reads the glyph's verts, so the glyph must be vectorized first.
     */
    void copy()
    {
        n_contours = glyph_.getNumOfContours();
        n_points = glyph_.getNumOfPoints();
    }

	private TTFGlyph glyph_;
    int n_points;
    int n_contours;
    int contours[];
    int flags[];
    boolean owner;
    boolean high_precision;
    boolean second_pass;
    char dropout_mode;
    TTFVector points[];
}
