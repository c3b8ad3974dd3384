// Stand-in for androidx.core ViewCompat.UnhandledKeyEventManager's state.
package l0;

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
