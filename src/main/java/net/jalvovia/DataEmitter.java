package net.jalvovia;

import app.callback.ErrorCallback;
import app.callback.ResponseCallback;

/**
 * A source of response bytes (AndroidAsync's DataEmitter): data goes to the response callback, the
 * end (null or the failure) to the error callback. charset is the body's charset, null for UTF-8.
 */
public interface DataEmitter {
    AsyncServer getServer();

    void close();

    void resume();

    boolean isDone();

    void pause();

    String charset();

    void setResponseCallback(ResponseCallback callback);

    void setErrorCallback(ErrorCallback callback);
}
