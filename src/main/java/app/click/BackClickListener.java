/*
 * Runs one action on target, chosen by the kind fixed at construction; each case casts target to
 * the type that kind expects. The feedback and login kinds check input in order and stop at the
 * first problem with a toast. The other kinds act at once.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evvator.xxbaby.ui.act.ChildStudyMenuActivity;
import com.evvator.xxbaby.ui.act.FeedBackActivity;
import com.evvator.xxbaby.ui.act.StoryActivity;
import com.evvator.xxbaby.ui.act.UserCardGroupActivity;

import app.listener.BaseActivity;
import app.story.AudioPlayFragment;
import app.story.LoginFragment;
import app.study.SlidePanel;
import toast.ToastUtil;

/**
 * Click switch: kind picks what happens to target. 3, 5, 7, 8 dismiss a dialog; 4, 6 a dialog
 * fragment; 9, 10 pick an image; 11 finish; 12, 14 open a screen; 13 feedback submit; 15 login;
 * 16 show the story text page; 17 hide the no-network panel.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after acting. Kinds 3, 5, 7 and 8, and any unlisted value, fall
        // to default, which casts target to Dialog.
        switch (kind) {
            case 4:
            case 6:
                ((DialogFragment) target).dismiss();
                return;
            case 9:
            case 10:
                // The picture comes back to onActivityResult with request code 1001.
                ((Activity) target).startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1001);
                return;
            case 11:
                ((Activity) target).finish();
                return;
            case 12:
                ((BaseActivity) target).openActivity(UserCardGroupActivity.class);
                return;
            case 13: {
                FeedBackActivity activity = (FeedBackActivity) target;
                // The title is checked before the content, so with both empty only the title
                // prompt appears. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(activity.title)) {
                    ToastUtil.show("请输入标题");
                } else if (TextUtils.isEmpty(activity.content)) {
                    ToastUtil.show("请输入内容");
                } else if (activity.type == FeedBackActivity.TYPE_DEFAULT) {
                    FeedBackActivity.submitFeedback(activity, activity.title, activity.content);
                } else {
                    FeedBackActivity.submitReport(activity, activity.title, activity.content);
                }
                return;
            }
            case 14:
                ((BaseActivity) target).openActivity(ChildStudyMenuActivity.class);
                return;
            case 15: {
                LoginFragment fragment = (LoginFragment) target;
                // The agreement box is checked before the phone is read, so an unchecked box shows
                // only the agreement toast.
                if (!fragment.agreeCheckBox.isChecked()) {
                    ToastUtil.show("登陆前请勾选同意协议");
                    return;
                }
                // getPhone shows its own toast when it returns null.
                String phone = fragment.getPhone();
                if (phone == null) {
                    return;
                }
                // The code field is passed as typed, with no emptiness check here.
                LoginFragment.login(fragment, phone, fragment.codeInput.getText().toString());
                return;
            }
            case 16:
                ((StoryActivity) ((AudioPlayFragment) target).getActivity()).pager.setCurrentItem(1);
                return;
            case 17:
                // toggleSlide flips the panel, so it is called only while the panel is visible; a
                // hidden panel stays hidden instead of sliding in.
                if (((SlidePanel) target).visible) {
                    ((SlidePanel) target).toggleSlide();
                }
                return;
            default:
                ((Dialog) target).dismiss();
        }
    }
}
