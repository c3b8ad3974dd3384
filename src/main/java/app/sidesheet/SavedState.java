/*
 * Saves the side sheet behavior's state integer along with the parent view state, so the integer
 * can be restored later. CREATOR rebuilds it from a parcel in the same order that writeToParcel
 * writes it.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.task.SavedStateCreator;

/**
 * State persisted across instances
 */
public final class SavedState extends AbsSavedState {

  public final int state;
  public static final Parcelable.Creator<SavedState> CREATOR =
      new SavedStateCreator(11);

	public SavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
    // The super constructor reads the super state first, so this int must come second, matching
    // the order in writeToParcel.
    this.state = source.readInt();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The super state must be written before the int, so that reading it back lines up.
    parcel.writeParcelable(getSuperState(), flags);
    parcel.writeInt(this.state);
	}

	/**
	 * Snapshots behavior.state at the moment of saving.
	 */
	public SavedState(AbsSavedState parentState, SideSheetBehavior behavior) {
		super(parentState);
    this.state = behavior.state;
	}
}
