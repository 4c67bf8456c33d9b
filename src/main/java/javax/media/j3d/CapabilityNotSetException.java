/*
 * Unchecked exception that ColoringAttributes.setShadeModel throws without write capability.
 */
package javax.media.j3d;

public class CapabilityNotSetException extends RuntimeException {
    public CapabilityNotSetException() { super(); }
    public CapabilityNotSetException(String s) { super(s); }
}
