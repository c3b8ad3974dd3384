package app.callback;

/** Told to cancel what it stands for. */
public interface CancelListener {
    void dispatchCancel();
}
