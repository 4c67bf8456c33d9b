package javax.media.j3d;

/** 
 * An exception thrown for aspects of Java 3D that have not yet been implemented.
 */
public class NotImplementedException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public NotImplementedException() { super(); }
    public NotImplementedException(String s) { super(s); }
}
