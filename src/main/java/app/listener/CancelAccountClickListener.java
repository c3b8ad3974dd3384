/*
 * Handles the two buttons on the account cancellation screen: type 0 closes the screen, and any
 * other type opens CancelAccountCodeActivity through the shared openActivity helper.
 */
package app.listener;

import android.view.View;

import com.evvator.xxbaby.ui.act.CancelAccountActivity;
import com.evvator.xxbaby.ui.act.CancelAccountCodeActivity;

public final class CancelAccountClickListener implements View.OnClickListener {
    public final int type;
    public final CancelAccountActivity activity;

    public CancelAccountClickListener(CancelAccountActivity cancelAccountActivity, int type) {
        this.type = type;
        this.activity = cancelAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        CancelAccountActivity cancelAccountActivity = this.activity;
        switch (this.type) {
            case 0:
                cancelAccountActivity.finish();
                return;
            default:
                cancelAccountActivity.openActivity(CancelAccountCodeActivity.class);
                return;
        }
    }
}
