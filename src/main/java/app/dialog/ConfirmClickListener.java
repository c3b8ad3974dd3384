/*
 * Click handler that dismisses a ScaleFocusDialog and then passes the choice to the callback:
 * action 0 answers false, and any other action answers true.
 */
package app.dialog;

import android.view.View;

import net.jalvovia.ResponseParser;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ScaleFocusDialog dialog;

    public final ResponseParser callback;

    public final int action;

    public ConfirmClickListener(ScaleFocusDialog dialog, ResponseParser callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            dialog.dismiss();
            callback.onPrivacyAnswer(false);
            return;
        }
        // Both branches dismiss before calling onPrivacyAnswer, so the callback always runs after
        // dismiss() has been called.
        dialog.dismiss();
        callback.onPrivacyAnswer(true);

    }
}
