/*
 * Callback with one method that receives the Exception from a failed operation.
 */
package app.callback;

public interface ErrorCallback {
    void onError(Exception error);
}
