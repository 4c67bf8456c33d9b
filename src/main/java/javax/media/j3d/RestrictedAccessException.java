/*
 * Unchecked exception carrying only an optional message, nothing beyond RuntimeException.
 */
package javax.media.j3d;

public class RestrictedAccessException extends RuntimeException {
    public RestrictedAccessException() { super(); }
    public RestrictedAccessException(String s) { super(s); }
}
