package callback;

/** Told when a sink can take more data. */
public interface WritableCallback {
    void onWritable();
}
