// Stand-in for AndroidAsync's stream sink (TaskRunnable 11, unreached).
package app.stream;

import java.io.Closeable;

import app.callback.ErrorCallback;

public class StreamHolder {
    public Closeable stream;
    public ErrorCallback errorCallback;
}
