/*
 * Opens one of two screens from the user's card-group page through the activity's openActivity
 * helper: AddCardActivity for mode 0 and AddCardMenuActivity for any other mode. The clicked view
 * is not used.
 */
package app.listener;

import android.view.View;

import com.evvator.xxbaby.ui.act.AddCardActivity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;
import com.evvator.xxbaby.ui.act.UserCardGroupActivity;

public final class UserCardGroupClickListener implements View.OnClickListener {

    public final int mode;
    public final UserCardGroupActivity activity;


    public UserCardGroupClickListener(UserCardGroupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
              {
                activity.openActivity(AddCardActivity.class);
                break;
              }
            default:
            {
                activity.openActivity(AddCardMenuActivity.class);
                break;
            }
        }
    }
}
