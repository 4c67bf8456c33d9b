/*
 * Tests the TrueType reader and glyph pipeline against the DejaVu fonts in the system font folder,
 * and against cmap tables and an outline built by hand. output() swaps System.out for a buffer so
 * a test can check what the code prints, and puts the old stream back in a finally block even when
 * the run throws. The tests cover what Text3D.main prints, a full load of every table, loadGlyph
 * agreeing with the reader's glyph array, cmap formats 0 and 4, and how the vectorizer splits a
 * quadratic curve.
 */
package jfd.toolkit.font3d;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FontTest {
    /**
     * Ends in a slash so file names can be appended directly.
     */
    static final String FONTS = "/usr/share/fonts/truetype/dejavu/";

    static String output(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void text3DPrintsTheOutlinePointsAndFacets() throws Exception {
        // This Text3D is the one in jfd.toolkit.font3d, run as a program; its printout is split
        // into lines.
        List<String> lines = Arrays.asList(output(() -> Text3D.main(new String[] { FONTS + "DejaVuSansMono.ttf", "Hi" })).split("\n"));
        int points = lines.indexOf("POINTS[26]"), facets = lines.indexOf("FACETS[3]");
        // The "POINTS[26]" header is followed by 26 point lines, so the facet header sits 27 lines
        // below it.
        assertTrue(lines.contains("Text: Hi") && points > 0 && facets == points + 27, String.valueOf(points));
        // The facet header plus three facet lines end the output; split drops the empty string
        // after the final newline.
        assertEquals(4, lines.size() - facets);

        TTFont2D font = new TTFReader(FONTS + "DejaVuSansMono.ttf").load();
        TTFGlyph h = font.glyphArray[font.getGlyphCode('H')], i = font.glyphArray[font.getGlyphCode('i')];
        // The thirteenth point line is the first point of 'i', printed as "x y 0", so H gives 12
        // points before it, and 'i' is shifted right by H's xMax.
        assertEquals((h.xMax() + i.xCoordinates[0]) + " " + i.yCoordinates[0] + " 0", lines.get(points + 13));

        String spaced = output(() -> Text3D.main(new String[] { FONTS + "DejaVuSansMono.ttf", "H i" }));
        // A space between the letters adds neither points nor facets.
        assertTrue(spaced.contains("POINTS[26]") && spaced.contains("FACETS[3]"), "a space has no points");
    }

    @Test
    void readerLoadsEveryTableOfARealFont() {
        // A one-slot array lets the lambda hand the loaded font out.
        TTFont2D[] font = new TTFont2D[1];
        String printed = output(() -> {
            try {
                font[0] = new TTFReader(FONTS + "DejaVuSans.ttf").load();
            } catch (Exception e) {
                // Wrapped so the Runnable can throw it and the test fails with the cause attached.
                throw new AssertionError(e);
            }
        });
        // On failure the message shows the printout from 200 characters before the first
        // "Exception"; when there is none, indexOf gives -1 and the start clamps to 0.
        assertFalse(printed.contains("Exception"), printed.substring(Math.max(0, printed.indexOf("Exception") - 200)));
        assertTrue(printed.contains("------------- Mapping table -------------"));
        assertEquals(4, font[0].cmapFormat);
        // The last slot being filled shows the reader went through every glyph.
        assertTrue(font[0].glyphArray.length > 5000 && font[0].glyphArray[font[0].glyphArray.length - 1] != null);
    }

    @Test
    void loadGlyphReadsFlagRunsAcrossContours() throws Exception {
        TTFont2D font = new TTFReader(FONTS + "DejaVuSerif.ttf").load();
        for (char c : "AB8%".toCharArray()) {
            TTFGlyph read = font.glyphArray[font.getGlyphCode(c)], loaded = font.loadGlyph(c);
            assertArrayEquals(read.xCoordinates, loaded.xCoordinates, "x of " + c);
            assertArrayEquals(read.yCoordinates, loaded.yCoordinates, "y of " + c);
            // The outline's points carry the same coordinates as the glyph's arrays.
            assertEquals(read.yCoordinates[0], loaded.outline.points[0].y);
        }
        assertEquals(0, font.loadGlyph(' ').getNumOfContours(), "the space is empty");
        // The accented é is a composite glyph; loadGlyph yields the coordinates of its first
        // component, plain e.
        assertArrayEquals(font.loadGlyph('e').xCoordinates, font.loadGlyph('\u00e9').xCoordinates, "a composite's first component");
    }

    @Test
    void glyphCodesFromCmapFormatsZeroAndFour() {
        TTFont2D apple = new TTFont2D();
        apple.cmapFormat = 0;
        int[] ids = new int[256];
        ids['A'] = 36;
        apple.setGlyphIDs(ids);
        assertEquals(36, apple.getGlyphCode('A'));
        // Format 0 covers codes below 256 only; U+0141 is 321 and maps to glyph 0.
        assertEquals(0, apple.getGlyphCode('\u0141'));

        TTFont2D microsoft = new TTFont2D();
        microsoft.cmapFormat = 4;
        // segments A-F by delta, a-c through the glyph index array, and the closing 0xFFFF
        microsoft.setGlyphIDs(new int[] { 40, 41, 0 }, new int[] { 'F', 'c', 0xFFFF }, new int[] { 'A', 'a', 0xFFFF },
                new int[] { -60, 2, 1 }, new int[] { 0, 4, 0 });
        // 'A' is 65 and lies in the first segment with delta -60, so it gives 5.
        assertEquals(5, microsoft.getGlyphCode('A'));
        // 'b' is one past its segment's start; the offset 4 halves to 2, 2 + 1 minus the 2
        // segments left from this one lands on index entry 1, which is 41, and the delta 2 makes
        // 43.
        assertEquals(43, microsoft.getGlyphCode('b'));
        // 'c' lands on index entry 2, which is 0, and the delta is not added to it.
        assertEquals(0, microsoft.getGlyphCode('c'), "a zero in the index array stays 0");
        // 'Z' is 90: the first segment whose end is at least 90 starts at 'a', 97, so the lookup
        // misses.
        assertEquals(0, microsoft.getGlyphCode('Z'), "between segments");
    }

    @Test
    void quadraticOffCurvePointsBecomeCurveSegments() {
        TTFGlyph glyph = new TTFGlyph();
        glyph.setInfo((short) 1, (short) 0, (short) 0, (short) 20, (short) 20);
        glyph.outline = new TTFOutline();
        glyph.outline.contours = new int[] { 2 };
        // Flag 1 marks an on-curve point: two on-curve ends with one off-curve control point
        // between them.
        glyph.outline.flags = new int[] { 1, 0, 1 };
        glyph.outline.points = new TTFVector[3];
        int[][] xy = { { 0, 0 }, { 640, 1280 }, { 1280, 0 } };
        for (int k = 0; k < 3; k++) {
            glyph.outline.points[k] = new TTFVector();
            glyph.outline.points[k].x = xy[k][0];
            glyph.outline.points[k].y = xy[k][1];
        }
        TTFGlyphVectorizer vectorizer = new TTFGlyphVectorizer(glyph);
        assertTrue(vectorizer.vectorize());
        TTFContour contour = vectorizer.getContour(0);
        // The curve is sampled at t = 0, 0.2, ... 1, six points, so index 2 is t = 0.4.
        assertEquals(6, contour.nPoints);
        // B(t) = (1-t)^2 A + 2t(1-t) C + t^2 B at t = 0.4, in points of 1/64
        assertEquals(8.0, contour.points[2].x, 1e-9);
        // x = 2·0.4·0.6·640 + 0.16·1280 = 512 and y = 2·0.4·0.6·1280 = 614.4; divided by 64 these
        // give 8.0 and 9.6.
        assertEquals(9.6, contour.points[2].y, 1e-9);
        // The last sample is the end point, 1280 / 64 = 20.
        assertEquals(20.0, contour.points[5].x, 1e-9);
    }
}
