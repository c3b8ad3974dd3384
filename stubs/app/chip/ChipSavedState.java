// Stand-in for a Material chip's saved state (SavedStateCreator kind 9; only kind 11 is built); compile-only.
package app.chip;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class ChipSavedState extends AbsSavedState {
    public ChipSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
