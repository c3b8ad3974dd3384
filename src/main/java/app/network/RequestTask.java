package app.network;

/** Something that can be cancelled. */
public interface RequestTask {
    void cancel();
}
