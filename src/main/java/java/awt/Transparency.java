package java.awt;

/**
 * Declares three transparency levels and one method reporting which applies.
 */
public interface Transparency {
    public static final int OPAQUE=0;
    public static final int BITMASK=1;
    public static final int TRANSLUCENT=2;
    public abstract int getTransparency();
}
