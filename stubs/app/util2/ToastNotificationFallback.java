// Stand-in for one of the Toaster library's toast types (TaskRunnable 6, unreached).
package app.util2;

import android.content.Context;

import app.toast.ToastBase;

public class ToastNotificationFallback extends ToastBase {
    public ToastNotificationFallback(Context context) {
        super(context);
    }
}
