// Stand-in for appcompat SearchView.SavedState, which is package-private in appcompat 1.3.1 (SavedStateCreator kind 0; only kind 11 is built); compile-only.
package app.task;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class WidgetSavedState extends AbsSavedState {
    public WidgetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
