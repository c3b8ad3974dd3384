// Stand-in for androidx.core ViewCompat's unhandled-key dispatch (only used below API 28).
package l0;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class KeyEventViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    // No view of the app registers an unhandled-key listener, so nothing takes the event.
    public static boolean dispatchUnhandledKeyEvent(View root, KeyEvent event) {
        return false;
    }
}
