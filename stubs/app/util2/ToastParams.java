// Stand-in for the Toaster library's toast parameters (TaskRunnable 6, unreached).
package app.util2;

public class ToastParams {
    public int duration;
    public CharSequence text;
}
