/*
 * One Parcelable.ClassLoaderCreator serves many saved-state classes, chosen by kind. Kinds 0 to 11
 * each map to a fixed type, and any other value maps to FieldSavedState. Both createFromParcel
 * variants and newArray switch on the same mapping, so an instance of one kind produces and sizes
 * arrays of a single type. The one-argument form reads with a null class loader, and the
 * two-argument form forwards the given loader. Kind 3 always yields the shared empty
 * AbsSavedState, and kind 6 reads three extra fields after the base state.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.button.ButtonSavedState;
import app.card.CardSavedState;
import app.chip.ChipSavedState;
import app.layout.LayoutSavedState;
import app.pager.PagerSavedState;
import app.sidesheet.SavedState;
import app.slider.SliderSavedState;
import app.textfield.FieldSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; selects the saved-state type this creator builds.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new WidgetSavedState(parcel, (ClassLoader)null);
            case 1:
                return new Toolbar.SavedState(parcel, null);
            case 2:
                return new LayoutSavedState(parcel, null);
            // The parcel must hold a null super state, which maps to the shared EMPTY_STATE
            // instance. A non-null one throws IllegalStateException.
            case 3:
                Parcelable superState = parcel.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                } else {
                    return AbsSavedState.EMPTY_STATE;
                }
            case 4:
                // Delegates to the library's own creator instead of constructing the state here.
                return Fragment.SavedState.CREATOR.createFromParcel(parcel);
            case 5:
                return RecyclerView.SavedState.CREATOR.createFromParcel(parcel);
            case 6:
                // After the base state the reader expects, in this order, the recycler view id as
                // an int, the current item as an int, and the adapter state as a parcelable. The
                // writer must use the same order.
                PagerSavedState pagerState = new PagerSavedState(parcel, null);
                pagerState.recyclerViewId = parcel.readInt();
                pagerState.currentItem = parcel.readInt();
                Parcelable childState = parcel.readParcelable(null);
                pagerState.adapterState = childState;
                return pagerState;
            case 7:
                return new ButtonSavedState(parcel, null);
            case 8:
                return new CardSavedState(parcel, (ClassLoader)null);
            case 9:
                return new ChipSavedState(parcel, (ClassLoader)null);
            case 10:
                return new SliderSavedState(parcel, null);
            case 11:
                return new SavedState(parcel, (ClassLoader)null);
            default:
                return new FieldSavedState(parcel, (ClassLoader)null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new WidgetSavedState[size];
            case 1:
                return new Toolbar.SavedState[size];
            case 2:
                // Kinds 3 and 11 are arrays of the base AbsSavedState and of the imported
                // SavedState respectively.
                return new LayoutSavedState[size];
            case 3:
                return new AbsSavedState[size];
            case 4:
                return new Fragment.SavedState[size];
            case 5:
                return new RecyclerView.SavedState[size];
            case 6:
                return new PagerSavedState[size];
            case 7:
                return new ButtonSavedState[size];
            case 8:
                return new CardSavedState[size];
            case 9:
                return new ChipSavedState[size];
            case 10:
                return new SliderSavedState[size];
            case 11:
                return new SavedState[size];
            default:
                return new FieldSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return new WidgetSavedState(parcel, (ClassLoader)classLoader);
            case 1:
                return new Toolbar.SavedState(parcel, (ClassLoader)classLoader);
            case 2:
                return new LayoutSavedState(parcel, (ClassLoader) classLoader);
            case 3:
                Parcelable parcelable = parcel.readParcelable((ClassLoader) classLoader);
                if (parcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 4:
                // Casts the library creator to ClassLoaderCreator so the supplied loader reaches
                // nested parcelables.
                return ((Parcelable.ClassLoaderCreator) Fragment.SavedState.CREATOR).createFromParcel(parcel, classLoader);
            case 5:
                return ((Parcelable.ClassLoaderCreator) RecyclerView.SavedState.CREATOR).createFromParcel(parcel, (ClassLoader) classLoader);
            case 6:
                // Reads the same fields in the same order as the one-argument form, but with the
                // caller's loader.
                PagerSavedState pagerState = new PagerSavedState(parcel, (ClassLoader) classLoader);
                pagerState.recyclerViewId = parcel.readInt();
                pagerState.currentItem = parcel.readInt();
                parcelable = parcel.readParcelable((ClassLoader) classLoader);
                pagerState.adapterState = parcelable;
                return pagerState;
            case 7:
                return new ButtonSavedState(parcel, (ClassLoader) classLoader);
            case 8:
                return new CardSavedState(parcel, (ClassLoader) classLoader);
            case 9:
                return new ChipSavedState(parcel, (ClassLoader) classLoader);
            case 10:
                return new SliderSavedState(parcel, (ClassLoader) classLoader);
            case 11:
                return new SavedState(parcel, (ClassLoader)classLoader);
            default:
                return new FieldSavedState(parcel, (ClassLoader) classLoader);
        }
    }
}
