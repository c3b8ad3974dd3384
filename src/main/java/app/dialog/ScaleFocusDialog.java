/*
 * Dialog that also acts as a focus listener: any view it is attached to scales to 1.5 times on
 * both axes when focused and back to 1 when focus leaves.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

public final class ScaleFocusDialog extends BaseDialog implements View.OnFocusChangeListener {

    public ScaleFocusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.5f : 1f;
        v.setScaleX(scale);
        v.setScaleY(scale);
    }
}
