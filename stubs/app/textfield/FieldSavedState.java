// Stand-in for Material's TextInputLayout.SavedState (the default of SavedStateCreator; only kind 11 is built); compile-only.
package app.textfield;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class FieldSavedState extends AbsSavedState {
    public FieldSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
