package app.future;

/** Continues a result into a future. */
public interface ThenCallback {
    ResultFuture wrapResult(Object result);
}
