// Stand-in for Kotlin's UninitializedPropertyAccessException (a lateinit property read too early).
package a5;

public class UninitializedException extends RuntimeException {
    public UninitializedException(String message) {
        super(message);
    }
}
