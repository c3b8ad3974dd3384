// Stand-in for appcompat's overflow popup state (TaskRunnable 0, unreached).
package app.popup;

public class PopupState {
    public PopupListener listener;
}
