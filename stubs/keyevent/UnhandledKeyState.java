// Stand-in for androidx.core ViewCompat.UnhandledKeyEventManager's state (not public there).
package keyevent;

import android.util.SparseArray;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class UnhandledKeyState {
    public static final ArrayList viewsWithListeners = new ArrayList();
    public WeakHashMap listenerViews;
    public SparseArray capturedKeys;
    public Reference lastDispatchedEvent;
}
