/*
 * Tests the Triangulator on squares given as flat point lists with a count of points per contour.
 * area() checks that the output holds three points per triangle, that each triangle is
 * counter-clockwise at z = 0, and adds up their areas. The tests then compare these areas with
 * what geometry requires: a ring, two separate squares, contours in any order, winding or nesting,
 * a concave outline with a repeated point, and empty input. The last test checks that
 * Polygon.choose_segment hands out each segment once.
 */
package jfd.toolkit.triangulator;

import static org.junit.jupiter.api.Assertions.*;

import javax.vecmath.Point3d;

import org.junit.jupiter.api.Test;

class TriangulatorTest {
    static final double[][] OUTER = { { 0, 0 }, { 4, 0 }, { 4, 4 }, { 0, 4 } };
    /**
     * Wound clockwise, the opposite way to OUTER.
     */
    static final double[][] HOLE = { { 1, 1 }, { 1, 3 }, { 3, 3 }, { 3, 1 } };

    static double[][] join(double[][]... contours) {
        // Concatenates the contours' points; the counts array passed alongside tells where each
        // contour ends.
        return java.util.Arrays.stream(contours).flatMap(java.util.Arrays::stream).toArray(double[][]::new);
    }

    /** The triangles, after checking that each is counter-clockwise at z = 0; returns their area. */
    static double area(Triangulator t, int triangles) {
        assertEquals(3 * triangles, t.getNumOfPoints());
        Point3d[] p = new Point3d[t.getNumOfPoints()];
        t.getVertices(p);
        double sum = 0;
        for (int i = 0; i < p.length; i += 3) {
            // Half the 2D cross product: positive for counter-clockwise.
            double a = ((p[i + 1].x - p[i].x) * (p[i + 2].y - p[i].y) - (p[i + 1].y - p[i].y) * (p[i + 2].x - p[i].x)) / 2;
            assertTrue(a > 0 && p[i].z == 0, "triangle " + i / 3 + " is not counter-clockwise");
            sum += a;
        }
        return sum;
    }

    @Test
    void squareWithAHoleGivesEightTrianglesRoundTheRing() {
        Triangulator t = new Triangulator(join(OUTER, HOLE), new int[] { 4, 4 });
        // The 4 by 4 square minus the 2 by 2 hole is 16 - 4 = 12.
        assertEquals(12.0, area(t, 8), 1e-9);
        Point3d[] p = new Point3d[24];
        t.getVertices(p);
        for (int i = 0; i < 24; i += 3) {
            double cx = (p[i].x + p[i + 1].x + p[i + 2].x) / 3, cy = (p[i].y + p[i + 1].y + p[i + 2].y) / 3;
            // A centroid inside the hole would mean the hole was filled.
            assertFalse(cx > 1 && cx < 3 && cy > 1 && cy < 3, "triangle inside the hole");
        }
    }

    @Test
    void separateSquaresGiveFourTriangles() {
        double[][] other = { { 10, 0 }, { 11, 0 }, { 11, 1 }, { 10, 1 } };
        // 16 + 1 for the two squares, two triangles each.
        assertEquals(17.0, area(new Triangulator(join(OUTER, other), new int[] { 4, 4 }), 4), 1e-9);
    }

    @Test
    void contourOrderWindingAndNestingDoNotMatter() {
        double[][] clockwiseOuter = { { 0, 0, 0 }, { 0, 4, 0 }, { 4, 4, 0 }, { 4, 0, 0 } };
        double[][] island = { { 1.5, 1.5 }, { 2.5, 1.5 }, { 2.5, 2.5 }, { 1.5, 2.5 } };
        // The outer contour is clockwise and comes after the hole, and its points carry a z of 0.
        assertEquals(12.0, area(new Triangulator(join(HOLE, clockwiseOuter), new int[] { 4, 4 }), 8), 1e-9);
        // An island inside the hole is filled again: 16 - 4 + 1 = 13, with 8 ring triangles and 2
        // for the island.
        assertEquals(13.0, area(new Triangulator(join(island, HOLE, OUTER), new int[] { 4, 4, 4 }), 10), 1e-9);
    }

    @Test
    void concaveOutlineWithARepeatedPoint() {
        double[][] u = { { 0, 0 }, { 0, 0 }, { 3, 0 }, { 3, 3 }, { 2, 3 }, { 2, 1 }, { 1, 1 }, { 1, 3 }, { 0, 3 } };
        // The 3 by 3 square minus the 1 by 2 notch is 7; the repeated first point adds no
        // triangle.
        assertEquals(7.0, area(new Triangulator(u, new int[] { 9 }), 6), 1e-9);
        assertEquals(0, new Triangulator(new double[0][], new int[0]).getNumOfPoints());
    }

    @Test
    void polygonInsertsEachSegmentOnce() {
        Polygon square = new Polygon(OUTER, new int[] { 4 });
        int[] order = { square.choose_segment(), square.choose_segment(), square.choose_segment(), square.choose_segment() };
        java.util.Arrays.sort(order);
        // The four picks of the square's segments, sorted, are 1 to 4, each exactly once.
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, order);
    }
}
