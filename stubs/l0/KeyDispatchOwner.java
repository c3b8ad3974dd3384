// Stand-in for androidx.core KeyEventDispatcher.Component.
package l0;

import android.view.KeyEvent;

public interface KeyDispatchOwner {
    boolean superDispatchKeyEvent(KeyEvent event);
}
