/*
 * Builds one of three prompts, chosen by type. Type 3 is a logout confirmation whose buttons use
 * DialogButtonListener. Type 4 is a privacy recall prompt whose confirm button dispatches with the
 * activity. Any other type is a contact dialog that reports a click event, builds a three-part
 * colored message and gives the contact id to the confirm button. Each branch sets its layout
 * before findViewById, so the ids are resolved in that layout.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.click.BackClickListener;
import w3.AppUtils;
import app.listener.BaseActivity;
import app.study.SpanTextBuilder;
import app.task.DispatchClickListener;
import app.util2.ApkUtils;

import com.evvator.xxbaby.R;

public final class PromptDialog extends BaseDialog {

    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PromptDialog(BaseActivity activity, int type) {
        super(activity, 0);
        if (type == 3) {
            setContentView(R.layout.app_logout_dialog);
            TextView tvContent = findViewById(R.id.tvContent);
            TextView tvCancel = findViewById(R.id.tvCancel);
            TextView tvConfirm = findViewById(R.id.tvConfirm);
            // Action 0 makes cancel only dismiss, and action 1 makes confirm perform the logout
            // steps. tvContent is looked up but left as the layout has it.
            tvCancel.setOnClickListener(new DialogButtonListener(this, 0));
            tvConfirm.setOnClickListener(new DialogButtonListener(this, 1));
            tvConfirm.setBackground(ApkUtils.createDefaultBackground(AppUtils.dpToPxInt(30)));
        } else if (type == 4) {
            setContentView(R.layout.app_private_re_call_dialog);
            TextView tvCancel = findViewById(R.id.tvCancel);
            TextView tvConfirm = findViewById(R.id.tvConfirm);
            tvConfirm.setBackground(ApkUtils.createDefaultBackground(AppUtils.dpToPxInt(30)));
            tvCancel.setOnClickListener(new BackClickListener(this, 7));
            tvConfirm.setOnClickListener(new DispatchClickListener(this, 4, activity));
        } else {
            setContentView(R.layout.app_contact_dialog);
            // The click event is reported each time this dialog is built, before any of its views
            // are set up.
            AppUtils.reportClickEvent("click_contact", "联系客服", null, null);
            TextView tvContent = findViewById(R.id.tvContent);
            TextView tvCancel = findViewById(R.id.tvCancel);
            TextView tvConfirm = findViewById(R.id.tvConfirm);
            // Three text pieces are added, each followed by its own foreground color. apply() runs
            // last, once all pieces are in place.
            SpanTextBuilder stb = SpanTextBuilder.create(tvContent);
            stb.setText("您在APP中遇到的任何问题 都可以添加 微信：");
            stb.foreground = Color.parseColor("#FF868CA2");

            stb.setText("WXSUPPORT01");
            stb.foreground = Color.parseColor("#FF4262FE");

            stb.setText(" 联系官方运营人员");
            stb.foreground = Color.parseColor("#FF868CA2");
            stb.apply();
            tvCancel.setOnClickListener(new BackClickListener(this, 3));
            String wx = "WXSUPPORT01";
            tvConfirm.setOnClickListener(new DispatchClickListener(this, 2, wx));

            // This branch puts the rounded 30 dp background on cancel, while the logout and recall
            // branches put it on confirm.
            tvCancel.setBackground(ApkUtils.createDefaultBackground(AppUtils.dpToPxInt(30)));
        }

    }


}
