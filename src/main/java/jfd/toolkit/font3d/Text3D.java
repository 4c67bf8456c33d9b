/*
 * Command line tool that loads a TrueType font file and prints the outlines of a string as plain
 * text. It prints the list of points first, shifted so each character follows the previous one,
 * then one face per contour that refers to those points by 1-based number. The font comes from
 * TTFReader.load. Glyphs are taken from the font's glyphArray after each character is mapped by a
 * copy of TTFont2D's cmap lookup.
 */
package jfd.toolkit.font3d;

class Text3D {
    Text3D (String fontname, String text) {
	text (text, load (fontname));
    }

    /**
     * Takes the font file name as the first argument and the text as the second.
     */
    public static void main (String args[]) {
	new Text3D (args[0], args[1]);
    }

    /**
     * Prints any exception thrown while reading and returns null in that case.
     */
    private TTFont2D load (String fontname) {
	try {
	    TTFReader font = new TTFReader (fontname);
	    if (font != null) return font.load();
	} catch (Exception exc) { System.out.println ("Exception: "+exc); }
	return null;
    }

    public void text (String text_in, TTFont2D font) {
	System.out.println ("Text: "+text_in);

	char[] string_in = new char[text_in.length()];
	text_in.getChars (0, text_in.length(), string_in, 0);

	int[] glyphcode = new int[text_in.length()];
	int pts = 0, faces = 0;
	// The first pass counts points and contours over all characters, so the totals can be printed
	// as headers before the data.
	for (int i=0; i<text_in.length(); i++) {
	    glyphcode[i] = getGlyphCode (string_in[i], font);
	    System.out.println("glyphcode["+i+"] = "+glyphcode[i]);
	    TTFGlyph glyph = font.glyphArray[glyphcode[i]];
	    // a space or a composite glyph has no points of its own
	    if (glyph.numberOfContours > 0) {
		// The last contour's end index plus one is the glyph's point count.
		pts += glyph.endPtsOfContours[glyph.numberOfContours-1]+1;
		faces += glyph.numberOfContours;
	    }
	    System.out.println ("Char: "+string_in[i] + " " + glyphcode[i]);
	}
	System.out.println ("POINTS["+pts+"]");
	int dx = 0;
	for (int i=0; i<text_in.length(); i++) {
	    TTFGlyph glyph = font.glyphArray[glyphcode[i]];
	    int begin = 0;
	    for (int j=0; j<glyph.numberOfContours; j++) {
		if (j==0) begin = 0;
		else {
		    begin = glyph.endPtsOfContours[j-1]+1;
		}
		for (int k=begin; k<=glyph.endPtsOfContours[j]; k++) {
		    System.out.println (""+(dx+glyph.xCoordinates[k])+" "+glyph.yCoordinates[k]+" 0");
		}
	    }
	    // The next character starts at the sum of the earlier glyphs' xMax values, so characters
	    // sit side by side with no extra spacing.
	    dx += glyph.xMax();
	}
	System.out.println ("FACETS["+faces+"]");
	int begin = 0;
	// off counts the points printed for earlier characters, so face numbers line up with the point
	// list.
	int off = 0;
	for (int i=0; i<text_in.length(); i++) {
	    TTFGlyph glyph = font.glyphArray[glyphcode[i]];
	    for (int j=0; j<glyph.numberOfContours; j++) {
		if (j==0) begin = 0;
		else begin = glyph.endPtsOfContours[j-1]+1;
		// Prints a size of point count plus one, then the contour's first point, 0, its last point
		// and the first point again, numbered from 1 and shifted by off; e.g. points 0..3 with off
		// 10 give 5 and { 11 0 14 11 }.
		System.out.println ("1 1 "+(glyph.endPtsOfContours[j]-begin+2)+" { "+(begin+1+off)+" 0 "+(glyph.endPtsOfContours[j]+1+off)+" "+(begin+1+off)+" } ");
	    }
	    if (glyph.numberOfContours > 0)
		off += glyph.endPtsOfContours[glyph.numberOfContours-1]+1;
	}
    }

    /**
     * Same lookup as TTFont2D.getGlyphCode, reading the cmap fields of the given font directly
     * from within this package.
     */
    protected int getGlyphCode(char unicode, TTFont2D font) {
	System.out.println ("index avant: Microsoft "+font.cmapFormat);
	switch(font.cmapFormat) {
	case 0://Apple standard
	    if( unicode < 256 && unicode < font.glyphIdArray.length)
		return font.glyphIdArray[unicode];
	    else
		return 0;
	case 4://Microsoft standard
	    System.out.println ("index avant: Microsoft");
	    int i=0;
	    short result = 0, index;
	    int endCode, startCode, idDelta1, idRangeOffset1;

	    // find the first segment whose end code is not below the character
	    for(; i < font.endCount.length; i++) {
		endCode = font.endCount[i];
		if( endCode >= unicode ) break;
	    }

	    if( i >= font.endCount.length)
		return result;

	    startCode = font.startCount[i];
	    idDelta1 = font.idDelta[i];
	    idRangeOffset1 = font.idRangeOffset[i];

	    if( startCode > unicode)
		return result;

	    if( idRangeOffset1 == 0 )
		result = (short)((short)unicode + idDelta1);
	    else {
		index = (short)(idRangeOffset1/2 + (unicode - startCode) - (font.segCountX2/2-i));
		System.out.println ("index avant: "+(int)unicode+" "+index+" "+idRangeOffset1+" "+startCode+" "+font.segCountX2);

		if( index < 0 || index >= font.glyphIdArray.length)
		    return result;

		result = (short)font.glyphIdArray[index];
		System.out.println ("index apres: "+result);
		if( result != 0 )
		    result += idDelta1;
	    }
	    return result;
	default:
	    return 0;
	}
    }
}
