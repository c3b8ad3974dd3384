package app.net;

/**
 * Completion of an HTTP request or file download, delivered on the main thread: (null, result) or
 * (error, null).
 */
public interface DownloadCallback {
    void onCompleted(Exception e, Object result);
}
