// Stand-in for Material's MaterialButton.SavedState (SavedStateCreator kind 7; only kind 11 is built); compile-only.
package app.button;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class ButtonSavedState extends AbsSavedState {
    public ButtonSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
