// Stand-in for a Material view's saved state (SavedStateCreator kind 8; only kind 11 is built); compile-only.
package app.card;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

public class CardSavedState extends AbsSavedState {
    public CardSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
