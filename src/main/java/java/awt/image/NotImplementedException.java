/*
 * Unchecked exception that the image classes here throw from members that compute no result; it
 * takes an optional message.
 */
package java.awt.image;

public class NotImplementedException extends RuntimeException {
  public NotImplementedException() {super();}
  public NotImplementedException(String s) {super(s);}
}
