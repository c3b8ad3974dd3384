package app.future;

/** Turns a response body into a result. */
public interface ParseCallback {
    Object parse(Object body);
}
