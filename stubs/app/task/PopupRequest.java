// Stand-in for appcompat's overflow-menu show request (TaskRunnable 0, unreached).
package app.task;

import app.popup.PopupState;

public class PopupRequest {
    public PopupState state;
    public Object anchor;
    public PopupHandle pending;
    public Object timer;
}
