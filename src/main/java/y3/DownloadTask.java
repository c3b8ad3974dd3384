/*
 * Holds what one started download needs: the DownloadListener that writes the body, the file it
 * lands in, and the callback, which is set afterwards through setCallback rather than passed to
 * the constructor.
 */
package y3;

import java.io.File;

import app.net.DownloadCallback;
import http.HttpRequest;
import v3.DownloadRequestConfig;

/**
 * A file download run by HttpRequest.enqueue(DownloadTask); the callback gets (error, file).
 */
public class DownloadTask {
    public final DownloadListener listener;
    public final File file;
    public DownloadCallback callback;

    public DownloadTask(HttpRequest request, DownloadListener listener, DownloadRequestConfig config, File file) {
        this.listener = listener;
        this.file = file;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }
}
