package app.listener;

import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.ui.act.AddCardActivity;

import app.callback.IndexCallback;
import w3.AppUtils;
import app.dialog.InputDialog;
import app.dialog.MenuSelectDialogFragment;

/**
 * Types 0 and 1 open text input dialogs, and any other value opens the menu picker. The
 * IndexCallback index (1, 2, 3) tells the shared callback which result it receives.
 */
public final class AddCardClickListener implements View.OnClickListener {
    public final int type;
    public final AddCardActivity activity;
    public final TextView textView;

    public AddCardClickListener(AddCardActivity addCardActivity, TextView textView2, int i2) {
        this.type = i2;
        this.activity = addCardActivity;
        this.textView = textView2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        AddCardActivity addCardActivity = this.activity;
        switch (i2) {
            case 0:
                AppUtils.reportClickEvent("click_select_cn", "请您输入卡片中文描述", null, null);
                BaseActivity activity2 = addCardActivity.activity;
                int i3 = 1;
                new InputDialog(activity2, "请您输入卡片中文描述", new IndexCallback(this, i3)).show();
                return;
            case 1:
                AppUtils.reportClickEvent("click_select_en", "请您输入卡片英文描述", null, null);
                BaseActivity activity3 = addCardActivity.activity;
                new InputDialog(activity3, "请您输入卡片英文描述", new IndexCallback(this, 2)).show();
                return;
            default:
                IndexCallback indexCallback = new IndexCallback(this, 3);
                MenuSelectDialogFragment menuSelectDialogFragment = new MenuSelectDialogFragment();
                menuSelectDialogFragment.handlerCallback = indexCallback;
                // The fragment is shown with an empty tag, so it cannot be looked up later by tag.
                menuSelectDialogFragment.show(addCardActivity.getSupportFragmentManager(), "");
                return;
        }
    }
}
