package error;

/**
 * Thrown by the event bus when a subscriber cannot be registered or a handler fails.
 */
public class UninitializedException extends RuntimeException {
    public UninitializedException(String message) {
        super(message);
    }

    public UninitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
