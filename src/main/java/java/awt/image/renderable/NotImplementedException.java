/*
 * Unchecked exception thrown by stubbed members, with or without a message.
 */
package java.awt.image.renderable;

public class NotImplementedException extends RuntimeException{
  public NotImplementedException(){
    super();
  }
  public NotImplementedException (String message){
      super(message);
  }
}
