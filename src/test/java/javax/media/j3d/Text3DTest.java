/*
 * Tests that Text3D turns a string into triangles that the recording canvas draws, and that it
 * rebuilds its geometry when the string or font changes. The first test compares the summed area
 * of the drawn triangles with the area enclosed by the glyph outlines, which outlineArea gets by a
 * shoelace sum over the contour strips. The second compares vertex counts and the bounding box
 * with the glyph's own metrics. Both read DejaVuSans from the system font folder, so that file
 * must be present.
 */
package javax.media.j3d;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import javax.vecmath.Point3d;

import jfd.toolkit.font3d.TTFGlyph;
import jfd.toolkit.font3d.TTFReader;
import jfd.toolkit.font3d.TTFont2D;

import org.junit.jupiter.api.Test;

class Text3DTest {

    /** Outline area of a glyph at Text3D's scale (1/640 of a font unit), holes taken off. */
    static double outlineArea(TTFont2D font, char c) {
        // The contour lines come as one LineStripArray holding every contour of the glyph, one
        // strip after another.
        LineStripArray lines = font.loadGlyph(c).loadContourLine();
        // getCoordinates fills points it is given, so each slot needs a Point3d before the call.
        Point3d[] p = new Point3d[lines.getVertexCount()];
        for (int i = 0; i < p.length; i++)
            p[i] = new Point3d();
        lines.getCoordinates(0, p);
        double area = 0;
        // each strip ends with its own first point again
        for (int first = 0, i = 0; i + 1 < p.length; i++) {
            // A strip is closed when a later point equals its first, so the next point opens a new
            // strip; the i > first test keeps the opening point from matching itself.
            if (i > first && p[i].equals(p[first])) {
                first = i + 1;
                // Skips the edge from one strip's closing point to the next strip's start, which
                // is not part of any outline.
                continue;
            }
            // Shoelace term: contours wound the other way add negative area. A length ratio of 10
            // between the two scales becomes 100 for area.
            area += (p[i].x * p[i + 1].y - p[i + 1].x * p[i].y) / 2 * 100; // strips are at 1/6400
        }
        // The sign depends on which way the outer contours wind, so only the size is returned.
        return Math.abs(area);
    }

    @Test
    void textBecomesTrianglesThatCanvas3DDraws() throws Exception {
        TTFont2D font = new TTFReader("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").load();
        BranchGroup scene = new BranchGroup();
        scene.addChild(new Shape3D(new Text3D(new Font3D(font), "Ho")));

        // Keeps only vertex calls and strips all but digits, dots, commas, E and minus, so
        // "glVertex3d(1.0, -2.0, 0.0)" becomes "1.0,-2.0,0.0"; x and y are kept.
        List<double[]> v = SceneRenderTest.render(scene).getGLContext().lastFrame().stream()
                .filter(c -> c.startsWith("glVertex3d(")).map(c -> c.replaceAll("[^0-9.,E-]", "").split(","))
                .map(s -> new double[] { Double.parseDouble(s[0]), Double.parseDouble(s[1]) }).collect(Collectors.toList());
        double area = 0;
        // Reads the vertices as consecutive triples, one triangle each.
        for (int i = 0; i < v.size(); i += 3) {
            // Half the 2D cross product of two edges: positive when the triangle runs
            // counter-clockwise seen from +z.
            double a = ((v.get(i + 1)[0] - v.get(i)[0]) * (v.get(i + 2)[1] - v.get(i)[1])
                    - (v.get(i + 1)[1] - v.get(i)[1]) * (v.get(i + 2)[0] - v.get(i)[0])) / 2;
            assertTrue(a >= 0, "triangle " + i / 3 + " faces away from +z");
            area += a;
        }
        double h = outlineArea(font, 'H'), o = outlineArea(font, 'o');
        TTFGlyph hGlyph = font.loadGlyph('H');
        // Sanity bounds: both glyphs enclose some area, and 'o' fits within a square as wide as
        // H's xMax at Text3D scale.
        assertTrue(h > 0 && o > 0 && o < (hGlyph.xMax() / 640.0) * (hGlyph.xMax() / 640.0));
        // The triangles must cover exactly the filled area of both glyphs, holes left open; moving
        // 'o' along the line leaves its area unchanged.
        assertEquals(h + o, area, 1e-6 * area);
    }

    @Test
    void text3DFollowsItsStringAndFont() throws Exception {
        TTFont2D font = new TTFReader("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").load();
        // Setting the font and string afterwards must give the same geometry as passing the font
        // to the constructor.
        Text3D empty = new Text3D();
        empty.setFont3D(new Font3D(font));
        empty.setString("H");
        Text3D text = new Text3D(new Font3D(font));
        text.setString("H");
        assertEquals(empty.polygonGlyph.getVertexCount(), text.polygonGlyph.getVertexCount());
        text.setString("HH");
        // Two copies of H need exactly twice the vertices, so the geometry is rebuilt rather than
        // appended to.
        assertEquals(2 * empty.polygonGlyph.getVertexCount(), text.polygonGlyph.getVertexCount(), "rebuilt for the new string");
        assertEquals(2 * empty.contourGlyph.getVertexCount(), text.contourGlyph.getVertexCount(), "and its outline");

        BoundingBox box = new BoundingBox();
        empty.getBoundingBox(box);
        Point3d lower = new Point3d(), upper = new Point3d();
        box.getLower(lower);
        box.getUpper(upper);
        TTFGlyph h = font.loadGlyph('H');
        // The box's right edge is H's xMax at 1/640 of a font unit.
        assertEquals(h.xMax() / 640.0, upper.x, 1e-9);
        assertEquals(0, lower.y, 1e-9);
        // The glyph starts right of the origin and rises above one unit.
        assertTrue(upper.y > 1 && lower.x > 0, lower + " " + upper);
    }
}
