/*
 * Exercises the loaders and the viewer end to end: write puts model and material files in a JUnit
 * temporary directory, ObjectFile and NFFFile parse them, and the assertions read back shapes,
 * index arrays, materials and resized vertices. The canvas test renders frames and matches the
 * recorded GL calls as literal strings, then sends mouse events and polls the frames until the
 * model's transform changes. The helpers normal, frame, has and drag turn geometry and recorded
 * frames into values the assertions compare.
 */
package edu.sellania.smetzger.j3d.loaders;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.IndexedTriangleArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoaderTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    /**
     * Returns the full path so one written file can be named inside another, as mtllib does.
     */
    String write(String name, String... lines) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), List.of(lines));
        return file.getPath();
    }

    String box() throws Exception {
        // The blank line separates the two materials; blue sets only a diffuse colour.
        String mtl = write("box.mtl", "newmtl red", "Ka 0.2 0 0", "Kd 0.8 0.1 0.1", "Ks 1 1 1", "sharpness 40", "",
                "newmtl blue", "Kd 0.1 0.1 0.9");
        // Corners of a 10 x 4 x 2 box; "front" has two quads and a triangle, "sides" switches to
        // blue, and "single" holds just one face.
        return write("box.obj", "mtllib " + mtl, "v 0 0 0", "v 10 0 0", "v 10 4 0", "v 0 4 0", "v 0 0 2", "v 10 0 2",
                "v 10 4 2", "v 0 4 2", "vn 0 0 1", "usemtl red", "g front", "f 5//1 6//1 7//1 8//1",
                "f 1//1 4//1 3//1 2//1", "f 1 2 6", "usemtl blue", "g sides", "f 2 3 7 6", "f 4 1 5 8", "g single",
                "f 1 2 3");
    }

    @Test
    void objFileGivesOneShapePerGroupWithItsMaterial() throws Exception {
        ObjectFile obj = new ObjectFile(box(), ObjectFile.RESIZE, (float) (Math.PI / 3));
        // Three groups are written, but "single" has one face, leaving two shapes.
        assertEquals(2, obj.numChildren(), "a group of one face is left out");
        ShapeObject front = (ShapeObject) obj.getChild(0);
        IndexedTriangleArray triangles = (IndexedTriangleArray) front.getGeometry();
        // Each quad splits into two triangles: 2 x 6 + 3 = 15 indices.
        assertEquals(15, triangles.getIndexCount(), "two quads and a triangle");
        Color3f color = new Color3f();
        front.getMaterial().getDiffuseColor(color);
        assertEquals(new Color3f(0.8f, 0.1f, 0.1f), color);
        front.getMaterial().getAmbientColor(color);
        assertEquals(new Color3f(0.2f, 0, 0), color);
        front.getMaterial().getEmissiveColor(color);
        // The library has no emissive entry, so emissive stays black.
        assertEquals(new Color3f(), color, "the material does not glow");
        ((ShapeObject) obj.getChild(1)).getMaterial().getDiffuseColor(color);
        assertEquals(new Color3f(0.1f, 0.1f, 0.9f), color);
        // The box spans x 0..10, y 0..4, z 0..2; centring on (5,2,1) and dividing by half the
        // largest extent (5) maps vertex 1 (0,0,0) to (-1,-0.4,-0.2) and vertex 7 to (1,0.4,0.2).
        assertEquals(new Point3f(-1, -0.4f, -0.2f), obj.getVertex(0), "resized into [-1,1], centred");
        assertEquals(new Point3f(1, 0.4f, 0.2f), obj.getVertex(6));
    }

    String nff() throws Exception {
        // After the header: part name, vertex count, vertices, polygon count, then each polygon as
        // its vertex count followed by indices.
        return write("shape.nff", "nff", "version 2.0", "viewpos 0 0 5", "viewdir 0 0 -1", "square", "4", "0 0 0",
                "2 0 0", "2 2 0", "0 2 0", "2", "3 0 1 2", "3 0 2 3");
    }

    @Test
    void nffFileGivesThePartAsTriangles() throws Exception {
        NFFFile nff = new NFFFile(nff(), 0, (float) (Math.PI / 3));
        assertEquals(1, nff.numChildren());
        IndexedTriangleArray triangles = (IndexedTriangleArray) ((ShapeObject) nff.getChild(0)).getGeometry();
        int[] indices = new int[6];
        triangles.getCoordinateIndices(0, indices);
        assertArrayEquals(new int[] { 0, 1, 2, 0, 2, 3 }, indices, "0-based indices as written");
        assertEquals(new Point3f(2, 2, 0), nff.getVertex(2));

        // Two parts of three vertices each, each listing its indices from 0.
        String two = write("two.nff", "first", "3", "0 0 0", "1 0 0", "1 1 0", "2", "3 0 1 2", "3 2 1 0", "second", "3",
                "0 0 1", "1 0 1", "1 1 1", "2", "3 0 1 2", "3 2 1 0");
        // Trimming drops the final newline, so the file ends right after the last polygon line.
        Files.writeString(new File(two).toPath(), Files.readString(new File(two).toPath()).trim());
        NFFFile parts = new NFFFile(two, 0);
        assertEquals(2, parts.numChildren(), "a part right after the last polygon line; no newline at the end");
        ((IndexedTriangleArray) ((ShapeObject) parts.getChild(1)).getGeometry()).getCoordinateIndices(0, indices);
        // The second part's 0, 1, 2 become 3, 4, 5 because the first part's three vertices come
        // before them.
        assertArrayEquals(new int[] { 3, 4, 5, 5, 4, 3 }, indices, "a part's indices count from its own first vertex");
    }

    @Test
    void objParserRules() throws Exception {
        // With five vertices, -5, -4 and -3 are vertices 1 to 3; the trailing backslash continues
        // the face onto the next line.
        String obj = write("rules.obj", "v 0 0 0", "v 1 0 0", "v 1 1 0", "v 0 1 0", "v 0 0 1", "g a",
                "f -5/1/1 -4/1/1 \\", "  -3/1/1", "f 1 3 4", "f 1 2 5");
        ObjectFile plain = new ObjectFile(obj, 0), reversed = new ObjectFile(obj, ObjectFile.REVERSE);
        IndexedTriangleArray a = (IndexedTriangleArray) ((ShapeObject) plain.getChild(0)).getGeometry();
        IndexedTriangleArray b = (IndexedTriangleArray) ((ShapeObject) reversed.getChild(0)).getGeometry();
        int[] first = new int[9], flipped = new int[9];
        a.getCoordinateIndices(0, first);
        b.getCoordinateIndices(0, flipped);
        assertArrayEquals(new int[] { 0, 1, 2, 0, 2, 3, 0, 1, 4 }, first, "negative, i/t/n and continued indices");
        // Triangles (0,0)(1,0)(1,1) and (0,0)(1,1)(0,1) each add 1; the third lies in the x-z
        // plane and adds 0.
        assertEquals(2.0, normal(a), 1e-6);
        assertEquals(-2.0, normal(b), 1e-6, "REVERSE flips the winding");

        String bad = write("bad.obj", "v 0 0 0", "g a", "f 1 x 1");
        LoaderException e = assertThrows(LoaderException.class, () -> new ObjectFile(bad, 0));
        // The face's second index is "x", on the third line of the file.
        assertEquals("Expected number on line 3", e.getMessage());

        String mtl = write("late.mtl", "newmtl red", "Kd 0.8 0.1 0.1");
        // usemtl blue comes before any mtllib; group "a", child 1, picks red after its g line, and
        // "s off" ends the trimmed file.
        String late = write("late.obj", "v 0 0 0", "v 1 0 0", "v 1 1 0", "usemtl blue", "g nolib", "f 1 2 3", "f 1 3 2",
                "mtllib " + mtl, "g a", "usemtl red", "f 1 2 3", "f 1 3 2", "s off");
        Files.writeString(new File(late).toPath(), Files.readString(new File(late).toPath()).trim());
        ObjectFile lateMaterial = new ObjectFile(late, 0);
        Color3f color = new Color3f();
        ((ShapeObject) lateMaterial.getChild(1)).getMaterial().getDiffuseColor(color);
        assertEquals(new Color3f(0.8f, 0.1f, 0.1f), color, "usemtl after g; no newline at the end");
    }

    /** Sum of the z of the triangles' normals, by their winding. */
    static double normal(IndexedTriangleArray g) {
        double z = 0;
        for (int t = 0; t < g.getIndexCount(); t += 3) {
            Point3f[][] p = new Point3f[3][] ;
            for (int i = 0; i < 3; i++)
                g.getCoordinates(g.getCoordinateIndex(t + i), p[i] = new Point3f[] { new Point3f() });
            // z of the cross product of two edges: twice the triangle's signed area, positive for
            // counter-clockwise in x-y.
            z += (p[1][0].x - p[0][0].x) * (p[2][0].y - p[0][0].y) - (p[1][0].y - p[0][0].y) * (p[2][0].x - p[0][0].x);
        }
        return z;
    }

    static List<String> frame(UniverseCanvas canvas) {
        canvas.canvas.paint(null);
        return canvas.canvas.getGLContext().lastFrame();
    }

    static boolean has(List<String> frame, String regex) {
        // String.matches needs the whole call string to match, not a part.
        return frame.stream().anyMatch(c -> c.matches(regex));
    }

    /** The matrix of the TransformGroup that the mouse moves, once it differs from before. */
    static double[] drag(UniverseCanvas canvas, int modifiers, double[] before) throws Exception {
        Canvas3D c = canvas.canvas;
        // a behavior handles the last event of each wakeup, as events a user makes come apart
        for (int[] e : new int[][] { { MouseEvent.MOUSE_PRESSED, 10 }, { MouseEvent.MOUSE_DRAGGED, 20 }, { MouseEvent.MOUSE_DRAGGED, 40 } }) {
            c.processEvent(new MouseEvent(c, e[0], 0, modifiers, e[1], e[1], 1, false));
            Thread.sleep(200);
        }
        // Polls up to 100 frames 50 ms apart, since the mouse's effect may not show in the next
        // frame.
        for (int tries = 0; tries < 100; tries++, Thread.sleep(50)) {
            List<String> frame = frame(canvas);
            // The moved matrix is the second call after the 0.7 uniform scale; in GL's
            // column-major order its translation sits in elements 12 to 14.
            int scale = frame.indexOf("glMultMatrixd([0.7, 0.0, 0.0, 0.0, 0.0, 0.7, 0.0, 0.0, 0.0, 0.0, 0.7, 0.0, 0.0, 0.0, 0.0, 1.0])");
            String m = frame.get(scale + 2);
            double[] matrix = java.util.Arrays.stream(m.substring(m.indexOf('[') + 1, m.indexOf(']')).split(", "))
                    .mapToDouble(Double::parseDouble).toArray();
            if (!java.util.Arrays.equals(matrix, before))
                return matrix;
        }
        // JUnit's generic fail throws, and its return type lets it stand as the return value.
        return fail("the mouse moved nothing");
    }

    @Test
    void universeCanvasShowsTheModelAndFollowsItsControls() throws Exception {
        UniverseCanvas canvas = new UniverseCanvas();
        canvas.readFile(box().replace("box.obj", "./box.obj"));
        List<String> frame = frame(canvas);
        // Vertex 5 (0,0,2) resized; the float coordinates printed as double show
        // 0.4000000059604645.
        assertTrue(frame.contains("glVertex3d(-1.0, -0.4000000059604645, 0.20000000298023224)"));
        // 1032 is GL_FRONT_AND_BACK and 4609 GL_DIFFUSE, carrying the red material's diffuse
        // colour.
        assertTrue(frame.contains("glMaterialfv(1032, 4609, [0.8, 0.1, 0.1, 1.0])"));
        assertTrue(frame.contains("glClearColor(0.0, 0.0, 0.0, 1.0)"));
        // 2899 is GL_LIGHT_MODEL_AMBIENT, set to grey 0.5.
        assertTrue(frame.contains("glLightModelfv(2899, [0.5, 0.5, 0.5, 1.0])"));
        // The pattern accepts any light index from 16384 (GL_LIGHT0) up, whichever the light
        // received.
        assertTrue(has(frame, "glLightfv\\(1638\\d, 4609, \\[1.0, 1.0, 0.9, 1.0\\]\\)"));

        canvas.renderPoints();
        // 6912, 6913 and 6914 are GL_POINT, GL_LINE and GL_FILL.
        assertTrue(frame(canvas).contains("glPolygonMode(1032, 6912)"));
        canvas.renderLines();
        assertTrue(frame(canvas).contains("glPolygonMode(1032, 6913)"));
        canvas.renderSolids();
        assertTrue(frame(canvas).contains("glPolygonMode(1032, 6914)"));
        canvas.renderFlat();
        // 7424 is GL_FLAT; after renderGouraud it must no longer appear.
        assertTrue(frame(canvas).contains("glShadeModel(7424)"));
        canvas.renderGouraud();
        assertFalse(frame(canvas).contains("glShadeModel(7424)"));
        canvas.setLightLevel(0.25f);
        assertTrue(has(frame(canvas), "glLightfv\\(1638\\d, 4609, \\[0.25, 0.25, 0.25, 1.0\\]\\)"));

        double[] identity = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
        // A button-1 drag rotates: the first element leaves 1 while the translation stays zero.
        double[] rotated = drag(canvas, InputEvent.BUTTON1_DOWN_MASK, identity);
        assertNotEquals(1.0, rotated[0], 1e-9, "rotated");
        assertEquals(0.0, rotated[12] + rotated[13] + rotated[14], 1e-9, "not moved");
        // Each drag passes the previous matrix, so polling waits for this drag's own change: alt
        // zooms along z, meta translates along x.
        double[] zoomed = drag(canvas, InputEvent.ALT_DOWN_MASK, rotated);
        assertNotEquals(0.0, zoomed[14], "zoomed along z");
        double[] moved = drag(canvas, InputEvent.META_DOWN_MASK, zoomed);
        assertNotEquals(zoomed[12], moved[12], "translated along x");
    }

}
