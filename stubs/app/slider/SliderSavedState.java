// Stand-in for Material's BaseSlider.SliderState (SavedStateCreator kind 10; only kind 11 is built); compile-only.
package app.slider;

import android.os.Parcel;
import android.view.View;

public class SliderSavedState extends View.BaseSavedState {
    public SliderSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
