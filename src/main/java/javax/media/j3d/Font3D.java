package javax.media.j3d;

import jfd.toolkit.font3d.TTFont2D;

/**
 * A TrueType font for Text3D, as TTFReader.load() returns it.
 */
public class Font3D extends NodeComponent {
    private TTFont2D font;

    public Font3D(TTFont2D font) {
	// Kept as given, not copied.
	this.font = font;
    }

    public TTFont2D getTrueTypeFont() {
	return font;
    }
}
