package edu.sellania.smetzger.j3d.loaders;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Apart from LoaderTest: universes share their scheduler lists, so one universe a JVM. */
class NffCanvasTest {
    @TempDir
    File dir;

    @Test
    void universeCanvasShowsAnNffModel() throws Exception {
        // LoaderTest's dir field is pointed at this test's temp directory before its nff() helper
        // is called on it.
        LoaderTest files = new LoaderTest();
        files.dir = dir;
        UniverseCanvas canvas = new UniverseCanvas();
        canvas.readFile(files.nff());
        assertTrue(LoaderTest.frame(canvas).contains("glVertex3d(1.0, 1.0, 0.0)"), "resized square corner");
    }
}
