// Stand-in for the Toaster library's toast type (TaskRunnable 6, unreached).
package app.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastBase extends Toast {
    public ToastBase(Context context) {
        super(context);
    }
}
