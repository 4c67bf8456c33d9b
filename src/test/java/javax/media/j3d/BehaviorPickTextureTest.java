/*
 * Exercises live behaviors, picking, bounds and texturing from inside the library's package, so
 * package-level members are reachable. The behavior and interpolator tests attach a branch to a
 * live Locale and then sleep, so they rely on the library advancing live behaviors in wall-clock
 * time, and their tolerances absorb scheduling drift. Picking and bounds tests build geometry with
 * the shared triangle helper. The texture test renders through SceneRenderTest.render and matches
 * the recorded GL call log by exact string.
 */
package javax.media.j3d;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.vecmath.Color4f;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector4f;

import org.junit.jupiter.api.Test;

class BehaviorPickTextureTest {

    @Test
    void positionInterpolatorMovesItsTargetAsAlphaRuns() throws Exception {
        // The interpolator writes the transform while the group is live, and the test reads it
        // back; a live group refuses both without these capabilities.
        TransformGroup target = new TransformGroup();
        target.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        target.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
        BranchGroup scene = new BranchGroup();
        scene.addChild(target);
        // The alpha loops forever with a 4000 ms rise, and the interpolator maps it from 0 to 10
        // along x, since the axis transform is the identity. Samples near 400, 800 and 1200 ms
        // therefore give about 1, 2 and 3: increasing and below 10.
        PositionInterpolator mover = new PositionInterpolator(new Alpha(-1, 4000), target, new Transform3D(), 0, 10);
        scene.addChild(mover);
        Locale locale = new Locale(new VirtualUniverse());
        locale.addBranchGraph(scene);

        Transform3D t = new Transform3D();
        Matrix4d m = new Matrix4d();
        // Starting below zero lets the first sample pass even if it lands very near 0.
        double last = -1;
        for (int i = 0; i < 3; i++) {
            Thread.sleep(400);
            target.getTransform(t);
            t.get(m);
            assertTrue(m.m03 > last && m.m03 < 10, m.toString());
            // A product of 1 on the diagonal shows that no rotation or scale crept into the
            // matrix.
            assertEquals(1.0, m.m00 * m.m11 * m.m22 * m.m33, 1e-12, "the rotation part stays");
            assertEquals(0.0, m.m13 + m.m23, 1e-12, "moves along x only");
            last = m.m03;
        }

        // Turning the axis a quarter turn about y sends x onto z, so the translation moves into
        // m23 and m03 drops to zero.
        Transform3D across = new Transform3D();
        across.rotY(Math.PI / 2);
        mover.setAxisOfTranslation(across);
        Thread.sleep(300);
        target.getTransform(t);
        t.get(m);
        assertEquals(1.0, m.m00 * m.m11 * m.m22 * m.m33, 1e-12, "a new axis moves the target, not turns it");
        assertEquals(0.0, m.m03, 1e-12);

        // Two samples of m23 taken 300 ms apart after removal must match, which shows nothing
        // writes the transform any more.
        locale.removeBranchGraph(scene);
        Thread.sleep(100);
        target.getTransform(t);
        t.get(m);
        double removed = m.m23;
        Thread.sleep(300);
        target.getTransform(t);
        t.get(m);
        assertEquals(removed, m.m23, "a removed branch's behaviors stop");
    }

    @Test
    void behaviorWakesOnceOnAllOfAnAnd() throws Exception {
        // The criterion is kept in a variable so processStimulus can read the event it collected.
        WakeupOnAWTEvent mouse = new WakeupOnAWTEvent(AWTEvent.MOUSE_EVENT_MASK);
        // A copy-on-write list, because the callback may run on a thread other than the test's.
        List<String> woken = new java.util.concurrent.CopyOnWriteArrayList<>();
        Behavior both = new Behavior() {
            public void initialize() {
                // Both criteria must fire. The 200 ms timer expires during the 500 ms sleep, but
                // on its own it does not trigger a wake.
                wakeupOn(new WakeupAnd(new WakeupCriterion[] { mouse, new WakeupOnElapsedTime(200) }));
            }

            public void processStimulus(java.util.Enumeration criteria) {
                // Records how many criteria were passed and how many AWT events the mouse
                // criterion holds; the expected string is "2 criteria, 1 event".
                woken.add(java.util.Collections.list(criteria).size() + " criteria, " + (mouse.getAWTEvent() == null ? 0 : mouse.getAWTEvent().length) + " event");
            }
        };
        BranchGroup scene = new BranchGroup();
        scene.addChild(both);
        new Locale(new VirtualUniverse()).addBranchGraph(scene);
        Thread.sleep(500);
        assertEquals(0, woken.size(), "the time alone does not wake it");
        // A press event falls within MOUSE_EVENT_MASK, so this completes the And.
        VirtualUniverse.processEvent(new MouseEvent(new Canvas(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        Thread.sleep(300);
        assertEquals(List.of("2 criteria, 1 event"), woken, "an event of the criterion's mask");
    }

    @Test
    void alphaValueOverItsPhases() {
        // The arguments give a 3000 ms period: a rise over 0–1000, holding at 1 until 1500, a fall
        // until 2500, then holding at 0 until 3000. At 3500 ms the second loop is 500 ms into its
        // rise, so the value is 0.5.
        Alpha alpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, 1000, 0, 500, 1000, 0, 500);
        double[][] expected = { { 500, 0.5 }, { 1200, 1 }, { 2000, 0.5 }, { 2800, 0 }, { 3500, 0.5 } };
        for (double[] e : expected) {
            // Back-dating the start time makes the elapsed time equal e[0] without any sleeping;
            // the 0.05 tolerance covers the milliseconds that pass in between.
            alpha.setStartTime(System.currentTimeMillis() - (long) e[0]);
            assertEquals(e[1], alpha.value(), 0.05, "at " + e[0] + " ms");
        }
        // A 1000 ms trigger time keeps the value at 0 just after construction.
        Alpha later = new Alpha(-1, Alpha.INCREASING_ENABLE, 1000, 0, 1000, 0, 0, 0, 0, 0);
        assertEquals(0, later.value(), "before its trigger time");
        // A single loop with a 1000 ms rise: halfway at 500 ms, and at 1500 ms past its end it
        // reads 0 and reports finished.
        Alpha once = new Alpha(1, 1000);
        once.setStartTime(System.currentTimeMillis() - 500);
        assertEquals(0.5, once.value(), 0.05);
        assertEquals(0.5, once.value(), 0.05, "a second call within its one loop");
        once.setStartTime(System.currentTimeMillis() - 1500);
        assertEquals(0, once.value());
        assertTrue(once.finished(), "after its one loop");
        // With only the fall enabled, 250 ms into a 1000 ms fall gives 1 - 0.25 = 0.75.
        Alpha down = new Alpha(-1, Alpha.DECREASING_ENABLE, 0, 0, 1000, 0, 0, 1000, 0, 0);
        down.setStartTime(System.currentTimeMillis() - 250);
        assertEquals(0.75, down.value(), 0.05, "only the fall is enabled");
        // The period is 1016 + 1016 = 2032 ms, so 2005 ms lies in the hold at one. The value is
        // checked exactly, with no tolerance.
        Alpha uneven = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0, 1016, 0, 1016, 0, 0, 0);
        uneven.setStartTime(System.currentTimeMillis() - 2005);
        assertEquals(1, uneven.value(), "the end of a phase that is no whole table step");
    }

    /**
     * Builds a triangle spanning -1..1 in x and y in the z = 0 plane, under its own translating
     * group. The read capabilities let picking and bounds read the geometry after it is attached.
     */
    static Shape3D triangle(Group parent, double x, double y, double z) {
        TriangleArray g = new TriangleArray(3, GeometryArray.COORDINATES);
        g.setCoordinates(0, new double[] { -1, -1, 0, 1, -1, 0, 0, 1, 0 });
        g.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
        Shape3D shape = new Shape3D(g);
        shape.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
        Transform3D t = new Transform3D();
        t.set(new Vector3d(x, y, z));
        TransformGroup group = new TransformGroup(t);
        group.addChild(shape);
        parent.addChild(group);
        return shape;
    }

    @Test
    void pickClosestFindsTheNearestShapeOnTheRay() {
        BranchGroup scene = new BranchGroup();
        TransformGroup outer = new TransformGroup();
        Transform3D turn = new Transform3D();
        turn.rotY(Math.PI / 2);
        outer.setTransform(turn);
        scene.addChild(outer);
        // The side triangle sits at local z 6, and the outer group's quarter turn about y carries
        // it to world (6,0,0), facing along x.
        Shape3D far = triangle(scene, 2, 0, -10), near = triangle(scene, 2, 0, -5), side = triangle(outer, 0, 0, 6);

        // Travelling toward -z from z = 0, the ray meets near at -5 before far at -10.
        assertSame(near, scene.pickClosest(new PickRay(new Point3d(2, 0, 0), new Vector3d(0, 0, -1))).getObject());
        // Starting at -7 puts near behind the ray, so far is the first hit.
        assertSame(far, scene.pickClosest(new PickRay(new Point3d(2, 0, -7), new Vector3d(0, 0, -1))).getObject());
        // From -20 toward +z, far at -10 comes before near at -5.
        assertSame(far, scene.pickClosest(new PickRay(new Point3d(2, 0, -20), new Vector3d(0, 0, 1))).getObject(), "along +z");
        // The hit point (6,0.2,0) maps back to local (0,0.2,0), which lies inside the triangle
        // because at y = 0.2 it spans x from -0.4 to 0.4.
        assertSame(side, scene.pickClosest(new PickRay(new Point3d(0, 0.2, 0), new Vector3d(1, 0, 0))).getObject(),
                "a ray across z, into a turned group");
        // The x = 2 triangles cover only x 1..3, so a ray along x = 0 misses them. A miss still
        // returns a result, whose object is null.
        assertNull(scene.pickClosest(new PickRay(new Point3d(0, 0, 0), new Vector3d(0, 0, -1))).getObject(), "a miss");
        assertEquals(3, new SceneGraphPath(null, near).nodeCount(), "the shape, its group and the branch");
    }

    @Test
    void boundsOfAShapeAndIntersections() {
        Shape3D shape = triangle(new BranchGroup(), 0, 0, 0);
        // The box comes from the coordinates alone, so it is flat: both corners have z = 0.
        BoundingBox box = (BoundingBox) shape.getBounds();
        Point3d lower = new Point3d(), upper = new Point3d();
        box.getLower(lower);
        box.getUpper(upper);
        assertEquals(new Point3d(-1, -1, 0), lower);
        assertEquals(new Point3d(1, 1, 0), upper);

        // The nearest box point is (1,0,0), at distance 0.8, which is less than the radius 1.
        assertTrue(new BoundingSphere(new Point3d(1.8, 0, 0), 1).intersect(box));
        // The corner (1,1,0) is at distance sqrt(0.64 + 0.64) ≈ 1.13, which is more than 1, even
        // though the sphere's own enclosing box would overlap.
        assertFalse(new BoundingSphere(new Point3d(1.8, 1.8, 0), 1).intersect(box), "near a corner only");
        assertTrue(box.intersect(new BoundingSphere(new Point3d(0, 0, 0.05), 0.1)));
        // Centres 1.9 apart against a radius sum of 2 intersect; 2.1 apart do not.
        assertTrue(new BoundingSphere(new Point3d(0, 0, 0), 1).intersect(new BoundingSphere(new Point3d(1.9, 0, 0), 1)));
        assertFalse(new BoundingSphere(new Point3d(0, 0, 0), 1).intersect(new BoundingSphere(new Point3d(2.1, 0, 0), 1)));
        // Boxes meeting only at the corner (1,1,0) count as intersecting.
        assertTrue(box.intersect(new BoundingBox(new Point3d(1, 1, 0), new Point3d(2, 2, 1))));
        assertFalse(box.intersect(new BoundingBox(new Point3d(1.5, 0, 0), new Point3d(2, 2, 1))));
    }

    @Test
    void textureReachesGl() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        // Row 1 is the bottom row of the image. Read as ARGB, the pixel becomes the RGBA bytes FF,
        // 40, 20, 80, which as signed Java bytes are -1, 64, 32, -128: the first four bytes
        // expected in the upload.
        image.setRGB(0, 1, 0x80FF4020); // bottom left, the first pixel GL reads
        Texture2D texture = new Texture2D(Texture.BASE_LEVEL, Texture.RGBA, 2, 2);
        texture.setImage(0, new ImageComponent2D(0, image));
        texture.setBoundaryModeS(Texture.CLAMP);
        Appearance look = new Appearance();
        look.setTexture(texture);
        look.setTextureAttributes(new TextureAttributes(TextureAttributes.MODULATE, null, new Color4f(), TextureAttributes.NICEST));
        look.setTexCoordGeneration(new TexCoordGeneration(TexCoordGeneration.OBJECT_LINEAR,
                TexCoordGeneration.TEXTURE_COORDINATE_2, new Vector4f(1, 0, 0, 0)));
        BranchGroup scene = new BranchGroup();
        triangle(scene, 0, 0, 0).setAppearance(look);

        Texture2D mipmapped = new Texture2D(Texture.BASE_LEVEL, Texture.RGB, 2, 2);
        mipmapped.setMipMapMode(Texture.MULTI_LEVEL_MIPMAP);
        // level1 is attached first and changed afterwards. The expected level-1 upload is a 1x1
        // image of four zero bytes, so the later set is what gets rendered.
        ImageComponent2D level1 = new ImageComponent2D(0, image);
        mipmapped.setImage(0, new ImageComponent2D(0, image));
        mipmapped.setImage(1, level1);
        level1.set(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        Appearance second = new Appearance();
        second.setTexture(mipmapped);
        second.setTextureAttributes(new TextureAttributes());
        second.setTexCoordGeneration(new TexCoordGeneration(TexCoordGeneration.SPHERE_MAP, TexCoordGeneration.TEXTURE_COORDINATE_2));
        triangle(scene, 3, 0, 0).setAppearance(second);
        Appearance third = new Appearance();
        third.setTexture(texture);
        third.setTexCoordGeneration(new TexCoordGeneration(TexCoordGeneration.EYE_LINEAR,
                TexCoordGeneration.TEXTURE_COORDINATE_2, new Vector4f(0, 1, 0, 0)));
        triangle(scene, 6, 0, 0).setAppearance(third);

        List<String> frame = SceneRenderTest.render(scene).getGLContext().lastFrame();
        SceneRenderTest.at(frame, "glTexImage2D(3553, 0, 4, 2, 2, 0, 6408, 5121, [-1, 64, 32, -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0])");
        SceneRenderTest.at(frame, "glTexParameteri(3553, 10242, 10496)");
        SceneRenderTest.at(frame, "glEnable(3553)");
        int modulate = SceneRenderTest.at(frame, "glTexEnvi(8960, 8704, 8448)");
        // The call directly before the attributes' mode is a different environment mode, so the
        // attributes' setting must come second to take effect.
        assertEquals("glTexEnvi(8960, 8704, 7681)", frame.get(modulate - 1), "the texture attributes' mode after the appearance's");
        SceneRenderTest.at(frame, "glTexGenfv(8192, 9473, [1.0, 0.0, 0.0, 0.0])");
        SceneRenderTest.at(frame, "glEnable(3168)");
        // With no texture transform set, selecting the texture matrix is followed at once by
        // loading the identity.
        assertEquals("glLoadIdentity()", frame.get(SceneRenderTest.at(frame, "glMatrixMode(5890)") + 1), "no texture transform");

        // The same pixels as the first upload; only the third argument differs, following
        // Texture.RGB rather than RGBA.
        SceneRenderTest.at(frame, "glTexImage2D(3553, 0, 3, 2, 2, 0, 6408, 5121, [-1, 64, 32, -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0])");
        SceneRenderTest.at(frame, "glTexImage2D(3553, 1, 3, 1, 1, 0, 6408, 5121, [0, 0, 0, 0])");
        SceneRenderTest.at(frame, "glTexGeni(8192, 9472, 9218)");
        SceneRenderTest.at(frame, "glTexGenfv(8192, 9474, [0.0, 1.0, 0.0, 0.0])");

        // 6 by 12 is refused while 1 by 1 is accepted; neither 6 nor 12 is a power of two.
        assertThrows(IllegalArgumentException.class, () -> new Texture2D(Texture.BASE_LEVEL, Texture.RGBA, 6, 12));
        new Texture2D(Texture.BASE_LEVEL, Texture.RGBA, 1, 1);
        TextureAttributes moved = new TextureAttributes();
        Transform3D shift = new Transform3D(), got = new Transform3D();
        shift.set(new Vector3d(1, 0, 0));
        moved.setTextureTransform(shift);
        // The getter copies into the caller's object, so got carries the x shift of 1.
        moved.getTextureTransform(got);
        Matrix4d m = new Matrix4d();
        got.get(m);
        assertEquals(1.0, m.m03, "the caller's transform is filled");
    }
}
