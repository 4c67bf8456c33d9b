/*
 * Tests the Solid and Dinosaur shapes: vertex counts, where vertices lie, that normals point out
 * of the shape, and that each triangle's winding agrees with its normal. windingsAgreeWithNormals
 * is shared by both tests. The Dinosaur test also draws the shapes through the recording canvas
 * and reads the vertices and normals back out of the recorded GL calls, parsing each call with
 * numbers().
 */
package jfd.toolkit.shapes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.SceneRenderTest;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

class ShapesTest {

    /** Checks that each triangle's winding faces the way of its normals. */
    static void windingsAgreeWithNormals(Point3d[] v, Vector3f[] n) {
        // The vertices are read as consecutive triples, each a triangle.
        for (int i = 0; i < v.length; i += 3) {
            Vector3d a = new Vector3d(), b = new Vector3d(), face = new Vector3d();
            a.sub(v[i + 1], v[i]);
            b.sub(v[i + 2], v[i]);
            // By the right-hand rule the cross product of the two edges points to the side from
            // which the triangle runs counter-clockwise.
            face.cross(a, b);
            // Degenerate triangles have no facing, so they are skipped.
            if (face.length() > 1e-9)
                assertTrue(face.dot(new Vector3d(n[i])) > 0, "triangle " + i / 3 + " faces against its normal " + n[i]);
        }
    }

    static double[] numbers(String call) {
        // Parses the arguments of one recorded call, e.g. "glNormal3f(0.0, 0.0, 1.0)" gives {0, 0,
        // 1}; this relies on the recorder's ", " separator.
        return java.util.Arrays.stream(call.substring(call.indexOf('(') + 1, call.length() - 1).split(", "))
                .mapToDouble(Double::parseDouble).toArray();
    }

    @Test
    void solidHasTwoCapsAndOutwardWalls() {
        Solid solid = new Solid(new double[][] { { 0, 0 }, { 2, 0 }, { 2, 2 }, { 0, 2 } }, 1);
        // A 2 by 2 square extruded to depth 1: two caps of two triangles each (6 vertices) and
        // four walls of two triangles each (6 vertices).
        assertEquals(2 * 6 + 6 * 4, solid.length());
        windingsAgreeWithNormals(solid.verts, solid.normals);
        for (int i = 0; i < solid.length(); i++) {
            // From the box centre (1, 1, 0.5) to the vertex; a positive dot product with the
            // normal means the normal points outward.
            Vector3d out = new Vector3d(solid.verts[i].x - 1, solid.verts[i].y - 1, solid.verts[i].z - 0.5);
            assertTrue(out.dot(new Vector3d(solid.normals[i])) > 0, "normal " + i + " points inwards");
        }
        assertEquals(new Vector3f(0, 0, 1), solid.normals[0]);
        assertEquals(1.0, solid.verts[0].z);
        // Vertices 0 to 5 are the cap at z = 1, so vertex 6 begins the cap at z = 0.
        assertEquals(0.0, solid.verts[6].z);

        Transform3D turn = new Transform3D();
        Transform3D half = new Transform3D();
        half.setScale(0.5);
        turn.rotY(Math.PI / 2);
        // The combined transform halves the size and then turns 90° about y.
        turn.mul(half);
        solid.transform(turn);
        windingsAgreeWithNormals(solid.verts, solid.normals);
        // Turning 90° about y maps the top normal (0, 0, 1) to (1, 0, 0), and it stays unit length
        // despite the half scale.
        assertTrue(solid.normals[0].epsilonEquals(new Vector3f(1, 0, 0), 1e-6f), "the normals turn too: " + solid.normals[0]);
    }

    @Test
    void dinosaurIsBuiltAndDrawn() {
        Dinosaur wire = new Dinosaur(Dinosaur.WIREFRAME);
        LineStripArray lines = (LineStripArray) wire.getGeometry();
        assertEquals(8, lines.getNumStrips());
        assertEquals(118, lines.getVertexCount());
        Point3d[] p = { new Point3d(), new Point3d() };
        lines.getCoordinates(0, new Point3d[] { p[0] });
        lines.getCoordinates(23, new Point3d[] { p[1] });
        assertEquals(new Point3d(-8, 3 * 0.4 - 4.5, -1.5), p[0], "body, near face");
        assertEquals(p[0].x, p[1].x, 1e-12);
        // Vertex 23 is the far-face twin of vertex 0: same x, with z moved from -1.5 to -0.3.
        assertEquals(3 * 0.4 - 1.5, p[1].z, 1e-9, "body, far face");

        Dinosaur solid = new Dinosaur(Dinosaur.SHADED);
        int count = ((TriangleArray) solid.getGeometry()).getVertexCount();
        BranchGroup scene = new BranchGroup();
        scene.addChild(wire);
        scene.addChild(solid);
        List<String> frame = SceneRenderTest.render(scene).getGLContext().lastFrame();
        // 3 is GL_LINE_STRIP in OpenGL, so each of the 8 wireframe strips is drawn as its own
        // strip.
        assertEquals(8, frame.stream().filter("glBegin(3)"::equals).count());
        // 4 is GL_TRIANGLES; this takes every call up to the frame's last glEnd, so the shaded
        // shape must be drawn last.
        List<String> drawn = frame.subList(frame.indexOf("glBegin(4)") + 1, frame.lastIndexOf("glEnd()"));
        assertEquals(2 * count, drawn.size(), "a normal and a vertex each");
        Point3d[] v = new Point3d[count];
        Vector3f[] n = new Vector3f[count];
        for (int i = 0; i < count; i++) {
            // Even entries are normals and odd entries are vertices.
            double[] a = numbers(drawn.get(2 * i)), b = numbers(drawn.get(2 * i + 1));
            n[i] = new Vector3f((float) a[0], (float) a[1], (float) a[2]);
            v[i] = new Point3d(b);
        }
        windingsAgreeWithNormals(v, n);
    }
}
