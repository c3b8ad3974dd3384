/*
 * Handles the three pickers on the add-card screen. Types 0 and 1 open text input dialogs for the
 * card's Chinese and English descriptions, and any other type opens a menu selection sheet. Each
 * one wires an IndexCallback built on this listener with its own code (1, 2 or 3), so the result
 * comes back through this object and its kept textView.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.ui.act.AddCardActivity;

import app.callback.IndexCallback;
import w3.AppUtils;
import app.dialog.InputDialog;
import app.dialog.MenuSelectDialogFragment;

public final class AddCardClickListener implements View.OnClickListener {
    public final int type;
    public final AddCardActivity activity;
    public final TextView textView;

    public AddCardClickListener(AddCardActivity addCardActivity, TextView textView, int type) {
        this.type = type;
        this.activity = addCardActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        AddCardActivity addCardActivity = this.activity;
        switch (this.type) {
            case 0:
                AppUtils.reportClickEvent("click_select_cn", "请您输入卡片中文描述", null, null);
                BaseActivity activity2 = addCardActivity.activity;
                // The dialog is given the BaseActivity reference that onCreate assigned, not the
                // AddCardActivity itself.
                new InputDialog(activity2, "请您输入卡片中文描述", new IndexCallback(this, 1)).show();
                return;
            case 1:
                AppUtils.reportClickEvent("click_select_en", "请您输入卡片英文描述", null, null);
                BaseActivity activity3 = addCardActivity.activity;
                new InputDialog(activity3, "请您输入卡片英文描述", new IndexCallback(this, 2)).show();
                return;
            default:
                IndexCallback indexCallback = new IndexCallback(this, 3);
                MenuSelectDialogFragment menuSelectDialogFragment = new MenuSelectDialogFragment();
                // The callback is assigned before show, so it is in place before the fragment can
                // deliver a selection.
                menuSelectDialogFragment.handlerCallback = indexCallback;
                menuSelectDialogFragment.show(addCardActivity.getSupportFragmentManager(), "");
                return;
        }
    }
}
