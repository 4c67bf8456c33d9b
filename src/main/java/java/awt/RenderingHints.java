/*
 * Declares rendering hint keys and values as plain string constants, each equal to its own field
 * name. Keys and their values share one string space, and a key differs from its values only by
 * the KEY_ or VALUE_ prefix. The constructor and every method throw NotImplementedException, so no
 * instance can ever exist. The class also implements Cloneable, yet clone throws too. Only the
 * constants are usable: as static final strings set from literals, they are compile-time constants
 * and are copied into calling code.
 */
package java.awt;

import java.util.Enumeration;

public class RenderingHints implements java.lang.Cloneable {
    /**
     * Each hint group is one KEY_ constant followed by its VALUE_ constants, usually ending in a
     * _DEFAULT choice.
     */
    public static final String KEY_ANTIALIASING = "KEY_ANTIALIASING";
    public static final String VALUE_ANTIALIAS_ON = "VALUE_ANTIALIAS_ON";
    public static final String VALUE_ANTIALIAS_OFF = "VALUE_ANTIALIAS_OFF";
    public static final String VALUE_ANTIALIAS_DEFAULT = "VALUE_ANTIALIAS_DEFAULT";
    public static final String KEY_RENDERING = "KEY_RENDERING";
    public static final String VALUE_RENDER_SPEED = "VALUE_RENDER_SPEED";
    public static final String VALUE_RENDER_QUALITY = "VALUE_RENDER_QUALITY";
    public static final String VALUE_RENDER_DEFAULT = "VALUE_RENDER_DEFAULT";
    public static final String KEY_DITHERING = "KEY_DITHERING";
    public static final String VALUE_DITHER_DISABLE = "VALUE_DITHER_DISABLE";
    public static final String VALUE_DITHER_ENABLE = "VALUE_DITHER_ENABLE";
    public static final String VALUE_DITHER_DEFAULT = "VALUE_DITHER_DEFAULT";
    public static final String KEY_TEXT_ANTIALIASING = "KEY_TEXT_ANTIALIASING";
    public static final String VALUE_TEXT_ANTIALIAS_ON = "VALUE_TEXT_ANTIALIAS_ON";
    public static final String VALUE_TEXT_ANTIALIAS_OFF = "VALUE_TEXT_ANTIALIAS_OFF";
    public static final String VALUE_TEXT_ANTIALIAS_DEFAULT = "VALUE_TEXT_ANTIALIAS_DEFAULT";
    public static final String KEY_FRACTIONALMETRICS = "KEY_FRACTIONALMETRICS";
    public static final String VALUE_FRACTIONALMETRICS_OFF = "VALUE_FRACTIONALMETRICS_OFF";
    public static final String VALUE_FRACTIONALMETRICS_ON = "VALUE_FRACTIONALMETRICS_ON";
    public static final String VALUE_FRACTIONALMETRICS_DEFAULT = "VALUE_FRACTIONALMETRICS_DEFAULT";
    public static final String KEY_INTERPOLATION = "KEY_INTERPOLATION";
    public static final String VALUE_INTERPOLATION_NEAREST_NEIGHBOR = "VALUE_INTERPOLATION_NEAREST_NEIGHBOR";
    public static final String VALUE_INTERPOLATION_BILINEAR = "VALUE_INTERPOLATION_BILINEAR";
    public static final String VALUE_INTERPOLATION_BICUBIC = "VALUE_INTERPOLATION_BICUBIC";
    public static final String KEY_ALPHA_INTERPOLATION = "KEY_ALPHA_INTERPOLATION";
    public static final String VALUE_ALPHA_INTERPOLATION_SPEED = "VALUE_ALPHA_INTERPOLATION_SPEED";
    public static final String VALUE_ALPHA_INTERPOLATION_QUALITY = "VALUE_ALPHA_INTERPOLATION_QUALITY";
    public static final String VALUE_ALPHA_INTERPOLATION_DEFAULT = "VALUE_ALPHA_INTERPOLATION_DEFAULT";
    public static final String KEY_COLOR_RENDERING = "KEY_COLOR_RENDERING";
    public static final String VALUE_COLOR_RENDER_SPEED = "VALUE_COLOR_RENDER_SPEED";
    public static final String VALUE_COLOR_RENDER_QUALITY = "VALUE_COLOR_RENDER_QUALITY";
    public static final String VALUE_COLOR_RENDER_DEFAULT = "VALUE_COLOR_RENDER_DEFAULT";
 
    /**
     * Throws at once, so even building a hint set with one key fails.
     */
    public RenderingHints(String key, Object value) {
        throw new NotImplementedException();
    }
    /**
     * get, put and remove take String keys, matching the string constants above.
     */
    public Object get(String key) {
        throw new NotImplementedException();
    }
    public Object put(String key, Object value) {
        throw new NotImplementedException();
    }
    public Object remove(String key) {
        throw new NotImplementedException();
    }
    /**
     * Returns a raw Enumeration, but like the rest it throws before returning.
     */
    public java.util.Enumeration keys() {
        throw new NotImplementedException();
    }
    /**
     * Throws despite Cloneable, so copying a hint set fails as well.
     */
    public java.lang.Object clone() {
        throw new NotImplementedException();
    }
    public String toString() {
        throw new NotImplementedException();
    }
}
