package java.awt;

/**
 * An unchecked exception that the members of these java.awt types throw instead of doing work.
 */
public class NotImplementedException extends RuntimeException {
    public NotImplementedException() {
        super();
    }
    
    public NotImplementedException(String message) {
        super(message);
    }
}
