// Stand-in for androidx.core ViewCompat.isAttachedToWindow.
package l0;

import android.view.View;

public final class ViewStateHelper {
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
