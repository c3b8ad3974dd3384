// Stand-in for ViewPager2.SavedState, which is package-private in viewpager2 1.0.0 (SavedStateCreator kind 6; only kind 11 is built); compile-only.
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PagerSavedState extends View.BaseSavedState {
    /** In the order they are read. */
    public int recyclerViewId, currentItem;
    public Parcelable adapterState;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
