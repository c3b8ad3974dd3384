package app.util2;

import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The toast helpers' state: the application that shows toasts and the last toast shown.
 */
public class ToastRequest {
    public Application context;
    public WeakReference reference;
}
