// Stand-in for CoordinatorLayout.SavedState (coordinatorlayout is not on the classpath) (SavedStateCreator kind 2; only kind 11 is built); compile-only.
package app.layout;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class LayoutSavedState extends AbsSavedState {
    public LayoutSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
