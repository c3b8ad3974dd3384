/*
 * Copies a feedback input field's text into the activity each time the text changes. Mode 0 writes
 * the activity's title field and any other mode writes its content field. Only afterTextChanged
 * acts; the other two callbacks are empty.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.evvator.xxbaby.ui.act.FeedBackActivity;

public final class FeedBackTextWatcher implements TextWatcher {

    public final int mode;
    public final FeedBackActivity activity;


    public FeedBackTextWatcher(FeedBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // A null Editable leaves the previously stored value in place.
                if (s != null) {
                    activity.title = s.toString();
                }
                break;
            default:
                if (s != null) {
                    activity.content = s.toString();
                }
                break;
        }
    }
}
