package data;

/** Receives one parsed piece of data. */
public interface DataListener {
    void onData(Object data);
}
