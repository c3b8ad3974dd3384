// Stand-in for ViewPager2.SavedState, which is package-private in viewpager2 1.0.0 (SavedStateCreator kind 6; only kind 11 is built); compile-only.
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PagerSavedState extends View.BaseSavedState {
    /** ViewPager2's recycler view id, current item and adapter state, in the order they are read. */
    public int position, offset;
    public Parcelable childState;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
