// Stand-in for appcompat's menu popup helper (TaskRunnable 0, unreached).
package app.task;

public abstract class PopupHandle {
    public Object window;

    public abstract boolean isShowing();

    public abstract void show(int x, int y, boolean useOffsets, boolean showTitle);
}
