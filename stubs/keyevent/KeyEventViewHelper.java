// Stand-in for androidx.core ViewCompat's unhandled-key dispatch (dispatchUnhandledKeyEventBeforeCallback,
// package-private in core 1.5.0; only used below API 28).
package keyevent;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventViewHelper {
    // No view of the app registers an unhandled-key listener, so nothing takes the event.
    public static boolean dispatchUnhandledKeyEvent(View root, KeyEvent event) {
        return false;
    }
}
