package app.listener;

import android.view.View;

import com.evvator.xxbaby.ui.act.CancelAccountActivity;
import com.evvator.xxbaby.ui.act.CancelAccountCodeActivity;

/**
 * Type 0 closes this screen. Any other value opens CancelAccountCodeActivity on top, leaving this
 * screen open underneath.
 */
public final class CancelAccountClickListener implements View.OnClickListener {
    public final int type;
    public final CancelAccountActivity activity;

    public CancelAccountClickListener(CancelAccountActivity cancelAccountActivity, int i2) {
        this.type = i2;
        this.activity = cancelAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        CancelAccountActivity cancelAccountActivity = this.activity;
        switch (i2) {
            case 0:
                cancelAccountActivity.finish();
                return;
            default:
                cancelAccountActivity.openActivity(CancelAccountCodeActivity.class);
                return;
        }
    }
}
