// Stand-in for appcompat's overflow popup dismiss callback (TaskRunnable 0, unreached).
package app.popup;

public interface PopupListener {
    void onDismiss(PopupState state);
}
