/*
 * Unchecked exception with an optional message and no added behaviour.
 */
package javax.media.j3d;

public class MultipleParentException extends RuntimeException {
    public MultipleParentException() { super(); }
    public MultipleParentException(String s) { super(s); }
}
