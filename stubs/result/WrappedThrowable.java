// Stand-in for Kotlin's Result.Failure: a failed result's exception.
package result;

public class WrappedThrowable {
    public Throwable exception;
}
