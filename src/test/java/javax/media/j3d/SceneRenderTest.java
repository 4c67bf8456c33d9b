/*
 * Renders scene graphs through Canvas3D into a GL context that logs each call as a string, and
 * also tests geometry accessors, live-node guards and Transform3D products. render builds a fresh
 * universe with a view branch, adds the caller's branch, paints once and returns the canvas, whose
 * getGLContext().lastFrame() is the call log. at asserts that an exact call string is present and
 * returns its index, so tests can compare positions to check ordering. BehaviorPickTextureTest
 * reuses both helpers.
 */
package javax.media.j3d;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.vecmath.Color3b;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

public class SceneRenderTest {

    /**
     * Vertex i goes to (x, i, 0), so each shape is recognisable in the log by its x, and its last
     * vertex's y is the vertex count minus one; for example, a quad at 13 ends at (13,3,0).
     */
    static Shape3D shape(GeometryArray g, double x) {
        for (int i = 0; i < g.getVertexCount(); i++)
            g.setCoordinate(i, new Point3d(x, i, 0));
        return new Shape3D(g);
    }

    /** A universe whose view looks from (0,0,5); returns the canvas, painted once. */
    public static Canvas3D render(BranchGroup scene) {
        Locale locale = new Locale(new VirtualUniverse());
        View view = new View();
        view.setPhysicalBody(new PhysicalBody());
        view.setPhysicalEnvironment(new PhysicalEnvironment());
        ViewPlatform platform = new ViewPlatform();
        Transform3D eye = new Transform3D();
        eye.set(new Vector3d(0, 0, 5));
        TransformGroup viewTransform = new TransformGroup(eye);
        viewTransform.addChild(platform);
        view.attachViewPlatform(platform);
        // The view branch is added before the scene, and paint draws a frame before returning, so
        // lastFrame is filled when the caller reads it.
        Canvas3D canvas = new Canvas3D(null);
        view.addCanvas3D(canvas);
        BranchGroup viewBranch = new BranchGroup();
        viewBranch.addChild(viewTransform);
        locale.addBranchGraph(viewBranch);
        locale.addBranchGraph(scene);
        canvas.paint(null);
        return canvas;
    }

    static int at(List<String> frame, String call) {
        // indexOf matches the whole string exactly and returns the first occurrence only.
        int i = frame.indexOf(call);
        assertTrue(i >= 0, call + " missing from " + frame);
        return i;
    }

    @Test
    void rendersTheSceneGraphThroughCanvas3D() {
        BranchGroup scene = new BranchGroup();
        Transform3D move = new Transform3D();
        move.set(new Vector3d(1, 2, 3));
        TransformGroup group = new TransformGroup(move);
        scene.addChild(group);
        Appearance lit = new Appearance();
        // Material takes ambient, emissive, diffuse, specular and shininess, so the ambient colour
        // appears with alpha 1 in the first glMaterialfv check.
        lit.setMaterial(new Material(new Color3f(0.1f, 0.2f, 0.3f), new Color3f(), new Color3f(0.5f, 0.5f, 0.5f),
                new Color3f(1, 1, 1), 30));
        Shape3D triangles = shape(new TriangleArray(3, GeometryArray.COORDINATES), 10);
        triangles.setAppearance(lit);
        group.addChild(triangles);
        group.addChild(shape(new PointArray(2, GeometryArray.COORDINATES), 11));
        group.addChild(shape(new LineArray(2, GeometryArray.COORDINATES), 12));
        group.addChild(shape(new QuadArray(4, GeometryArray.COORDINATES), 13));
        group.addChild(shape(new LineStripArray(3, GeometryArray.COORDINATES, new int[] { 3 }), 14));
        group.addChild(shape(new TriangleFanArray(3, GeometryArray.COORDINATES, new int[] { 3 }), 15));
        IndexedTriangleArray indexed = new IndexedTriangleArray(3, GeometryArray.COORDINATES, 3);
        // Reversed indices make the vertices come out in the order 2, 1, 0, which the sub-list
        // assertion below checks.
        indexed.setCoordinateIndices(0, new int[] { 2, 1, 0 });
        group.addChild(shape(indexed, 16));
        // Switch(1) selects the child at index 1, so the shape at x 21 is drawn and the one at 20
        // is not.
        Switch choice = new Switch(1);
        choice.addChild(shape(new PointArray(1, GeometryArray.COORDINATES), 20));
        choice.addChild(shape(new PointArray(1, GeometryArray.COORDINATES), 21));
        group.addChild(choice);
        SharedGroup shared = new SharedGroup();
        shared.addChild(shape(new PointArray(1, GeometryArray.COORDINATES), 30));
        // The shape under the SharedGroup is reached only through the Link and is expected at x
        // 30.
        group.addChild(new Link(shared));
        // A shape with no geometry, and the two below with a null appearance and null attribute
        // parts, must not stop the rest of the frame from rendering.
        group.addChild(new Shape3D());
        Shape3D plain = shape(new PointArray(1, GeometryArray.COORDINATES), 40);
        plain.setAppearance(null);
        group.addChild(plain);
        Appearance cleared = new Appearance();
        cleared.setPolygonAttributes(null);
        cleared.setLineAttributes(null);
        cleared.setPointAttributes(null);
        cleared.setTransparencyAttributes(null);
        cleared.setColoringAttributes(null);
        Shape3D bare = shape(new PointArray(1, GeometryArray.COORDINATES), 41);
        bare.setAppearance(cleared);
        group.addChild(bare);
        scene.addChild(new AmbientLight(new Color3f(0.2f, 0.2f, 0.2f)));
        scene.addChild(new DirectionalLight(new Color3f(1, 1, 1), new Vector3f(0, 0, -1)));
        scene.addChild(new PointLight(new Color3f(1, 0, 0), new Point3f(0, 4, 0), new Point3f(1, 0, 0)));
        // These six lights are never added to the scene. The assertion below nonetheless expects
        // the light positioned at (0,5,0) on the first GL light index.
        for (int i = 0; i < 6; i++)
            new PointLight();
        PointLight ninth = new PointLight(), off = new PointLight(false, new Color3f(1, 1, 1), new Point3f(), new Point3f(1, 0, 0));
        ninth.setPosition(0, 5, 0);
        scene.addChild(ninth);
        scene.addChild(off);
        AmbientLight dark = new AmbientLight(false, new Color3f(1, 1, 1));
        // setScope at index 0 overwrites rather than appends, so only choice remains in the scope
        // list.
        dark.setScope(group, 0);
        dark.setScope(choice, 0);
        assertEquals(1, dark.numScopes(), "setScope replaces");
        assertSame(choice, dark.getScope(0));
        scene.addChild(dark);
        scene.addChild(new LinearFog(0.5f, 0.5f, 0.5f, 1, 20));
        scene.addChild(new Background(new Color3f(0, 0, 1)));

        List<String> frame = render(scene).getGLContext().lastFrame();

        int projection = at(frame, "gluPerspective(45.0, 1.0, 0.1, 10.0)");
        // The view matrix is column-major, with a translation of -5 in z: the inverse of placing
        // the eye at +5.
        int view = at(frame, "glMultMatrixd([1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, -5.0, 1.0])");
        int clear = at(frame, "glClear(16640)");
        int transform = at(frame, "glMultMatrixd([1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 1.0, 2.0, 3.0, 1.0])");
        // Projection and view come before the clear, and the group's transform comes after it.
        assertTrue(projection < view && view < clear && clear < transform);
        int material = at(frame, "glMaterialfv(1032, 4608, [0.1, 0.2, 0.3, 1.0])");
        int vertex = at(frame, "glVertex3d(10.0, 0.0, 0.0)");
        // The material is applied before the triangle's vertices, and the first vertex directly
        // follows its begin call.
        assertTrue(transform < material && material < vertex && frame.get(vertex - 1).equals("glBegin(4)"));
        // Each pair is a shape's x and last y; for example, the strip and fan of 3 vertices end at
        // y 2.
        for (String v : new String[] { "11.0, 1.0", "12.0, 1.0", "13.0, 3.0", "14.0, 2.0", "15.0, 2.0", "21.0, 0.0", "30.0, 0.0", "40.0, 0.0", "41.0, 0.0" })
            at(frame, "glVertex3d(" + v + ", 0.0)");
        assertEquals(List.of("glVertex3d(16.0, 2.0, 0.0)", "glVertex3d(16.0, 1.0, 0.0)", "glVertex3d(16.0, 0.0, 0.0)"),
                frame.subList(frame.indexOf("glVertex3d(16.0, 2.0, 0.0)"), frame.indexOf("glVertex3d(16.0, 2.0, 0.0)") + 3));
        assertFalse(frame.contains("glVertex3d(20.0, 0.0, 0.0)"), "only the chosen child of a Switch");
        at(frame, "glLightModelfv(2899, [0.2, 0.2, 0.2, 1.0])");
        // The direction (0,0,-1) is emitted negated with w 0, so negating zero gives -0.0. The
        // regex accepts any light index in that range.
        assertTrue(frame.stream().anyMatch(c -> c.matches("glLightfv\\(1638\\d, 4611, \\[-0.0, -0.0, 1.0, 0.0\\]\\)")));
        // A point light's position is emitted with w 1.
        assertTrue(frame.stream().anyMatch(c -> c.matches("glLightfv\\(1638\\d, 4611, \\[0.0, 4.0, 0.0, 1.0\\]\\)")));
        int lamp = at(frame, "glLightfv(16384, 4611, [0.0, 5.0, 0.0, 1.0])");
        assertEquals("glLightf(16384, 4615, 1.0)", frame.get(lamp + 2), "the ninth light takes the first GL light, without falloff");
        at(frame, "glDisable(16385)");
        at(frame, "glLightModelfv(2899, [0.0, 0.0, 0.0, 1.0])");
        at(frame, "glFogf(2915, 1.0)");
        at(frame, "glFogfv(2918, [0.5, 0.5, 0.5, 1.0])");
        at(frame, "glClearColor(0.0, 0.0, 1.0, 1.0)");
    }

    @Test
    void geometryArraysGiveBackWhatWasSet() {
        TriangleArray g = new TriangleArray(3, GeometryArray.COORDINATES | GeometryArray.COLOR_3);
        shape(g, 7);
        float[] f = new float[6];
        // Reading from vertex 1 into six floats fills vertices 1 and 2: (7,1,0) and (7,2,0).
        g.getCoordinates(1, f);
        assertArrayEquals(new float[] { 7, 1, 0, 7, 2, 0 }, f);
        double[] d = new double[3];
        g.getCoordinates(2, d);
        assertArrayEquals(new double[] { 7, 2, 0 }, d);
        double[] p = { 4, 5, 6 };
        g.setCoordinate(0, p);
        // Changing the caller's array after the set must not reach the stored coordinate.
        p[0] = 9;
        g.getCoordinates(0, d);
        assertArrayEquals(new double[] { 4, 5, 6 }, d, "the geometry keeps its own copy");
        TriangleArray lit = new TriangleArray(3, GeometryArray.COORDINATES | GeometryArray.NORMALS);
        lit.setNormal(1, new float[] { 0, 0, 1 });
        assertEquals(new Vector3f(0, 0, 1), lit.normals[1]);

        g.setColor(0, new byte[] { (byte) 255, (byte) 128, 0 });
        g.setColors(1, new byte[] { 0, (byte) 255, 0 });
        g.setColors(2, new Color3b[] { new Color3b((byte) 0, (byte) 0, (byte) 51) });
        Color3f[] colors = { new Color3f(), new Color3f(), new Color3f() };
        g.getColors(0, colors);
        // Bytes are read as unsigned values from 0 to 255 and divided by 255, so (byte) 255 gives
        // 1, 128 gives 128/255, and 51 gives 0.2.
        assertEquals(new Color3f(1, 128 / 255f, 0), colors[0]);
        assertEquals(new Color3f(0, 1, 0), colors[1]);
        assertEquals(new Color3f(0, 0, 0.2f), colors[2]);
        byte[] b = new byte[3];
        g.getColor(0, b);
        assertArrayEquals(new byte[] { (byte) 255, (byte) 128, 0 }, b);
        float[] c = new float[3];
        g.getColor(2, c);
        assertArrayEquals(new float[] { 0, 0, 0.2f }, c, 1e-6f);
    }

    @Test
    void liveNodesGuardTheirCapabilitiesAndParents() {
        TransformGroup group = new TransformGroup();
        BranchGroup scene = new BranchGroup();
        scene.addChild(group);
        Shape3D child = new Shape3D();
        group.addChild(child);
        // child already has group as its parent, so a second parent is refused.
        assertThrows(MultipleParentException.class, () -> scene.addChild(child));

        VirtualUniverse universe = new VirtualUniverse();
        new Locale(universe).addBranchGraph(scene);
        // Once live, a group refuses a transform write it holds no capability for, and refuses a
        // new child too.
        assertThrows(CapabilityNotSetException.class, () -> group.setTransform(new Transform3D()));
        assertThrows(CapabilityNotSetException.class, () -> scene.addChild(new Shape3D()));
        // Capabilities cannot be changed after the node becomes live.
        assertThrows(RestrictedAccessException.class, () -> group.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE));

        int[] x = { 5, 0, 0, 0, 0, 0, 0, 0 }, y = new int[8];
        HiResCoord at = new HiResCoord();
        new Locale(universe, x, y, y).getHiRes(at);
        // y is reused as the output array; only the first of the eight x ints is set, so 5 comes
        // back in y[0].
        at.getHiResCoord(y, new int[8], new int[8]);
        assertEquals(5, y[0], "getHiRes fills the caller's coordinate");
        PhysicalBody body = new PhysicalBody(new Point3d(-0.03, 0, 0), new Point3d(0.03, 0, 0));
        assertEquals(1.68, body.getNominalEyeHeightFromGround());
        assertEquals(0.4572, body.getNominalEyeOffsetFromNominalScreen());
    }

    @Test
    void transformProductsAndInverse() {
        Transform3D rotate = new Transform3D();
        rotate.rotY(Math.PI / 2);
        Transform3D move = new Transform3D();
        move.set(new Vector3d(1, 0, 0));

        Transform3D product = new Transform3D(move);
        // mul post-multiplies, giving move times rotate. The point (0,0,1) is rotated to (1,0,0),
        // then moved to (2,0,0).
        product.mul(rotate); // rotate first, then move
        Point3d p = new Point3d(0, 0, 1);
        product.transform(p);
        assertTrue(p.epsilonEquals(new Point3d(2, 0, 0), 1e-12), p.toString());
        Vector3d v = new Vector3d(0, 0, 1);
        // Vectors skip the translation, so only the rotation acts: (0,0,1) becomes (1,0,0).
        product.transform(v);
        assertTrue(v.epsilonEquals(new Vector3d(1, 0, 0), 1e-12), v.toString());

        Transform3D other = new Transform3D();
        // The point is moved to (1,0,1), and the rotation about y then gives x = 1 and z = -1.
        other.mul(rotate, move); // move first, then rotate
        p.set(0, 0, 1);
        other.transform(p);
        assertTrue(p.epsilonEquals(new Point3d(1, 0, -1), 1e-12), p.toString());

        // Multiplying by the inverse of rotate leaves only move, so the origin lands on (1,0,0).
        product.mulInverse(rotate);
        p.set(0, 0, 0);
        product.transform(p);
        assertTrue(p.epsilonEquals(new Point3d(1, 0, 0), 1e-12), p.toString());

        Transform3D inverse = new Transform3D();
        inverse.invert(other);
        // The inverse times the original is the identity, so the point comes back unchanged.
        inverse.mul(other);
        p.set(3, 4, 5);
        inverse.transform(p);
        assertTrue(p.epsilonEquals(new Point3d(3, 4, 5), 1e-12), p.toString());
    }
}
