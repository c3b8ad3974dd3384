/*
 * Routes taps on the about screen by a type code fixed at construction: codes 0 to 3 open
 * agreement pages in the in-app browser, 4 shows a prompt dialog, and any other code copies a
 * filing number and opens an external lookup page. Most branches first report a click event with a
 * readable label.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvator.xxbaby.ui.act.AboutActivity;

import w3.AppUtils;
import app.dialog.PromptDialog;
import app.study.OssConfig;
import toast.ToastUtil;

public final class AboutClickListener implements View.OnClickListener {
    public final int type;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int type) {
        this.type = type;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (this.type) {
            case 0:
                AppUtils.reportClickEvent("click_user_agreement", "用户协议", null, null);
                // Remote pages are the OssConfig.server base with a fixed file name appended. The
                // base is read on each click.
                aboutActivity.openBrowser(OssConfig.server + "/UserAgreement.html");
                return;
            case 1:
                aboutActivity.openBrowser(OssConfig.server + "/PrivacyPolicy.html");
                return;
            case 2:
                AppUtils.reportClickEvent("click_private_agreement_v2", "隐私政策", null, null);
                // This copy of the privacy page is bundled in the app's assets, so it loads
                // without a server.
                aboutActivity.openBrowser("file:///android_asset/protocol/privacy_mini.html");
                return;
            case 3:
                AppUtils.reportClickEvent("click_child_agreement", "儿童协议", null, null);
                aboutActivity.openBrowser(OssConfig.server + "/ChildPrivacy.html");
                return;
            case 4:
                AppUtils.reportClickEvent("click_private_agreement_recall", "撤回协议", null, null);
                // The dialog gets the BaseActivity reference that onCreate sets to the screen
                // itself, plus code 4.
                new PromptDialog(aboutActivity.activity, 4).show();
                return;
            default:
                // The copy happens before the external page opens, so the number is already on the
                // clipboard there.
                aboutActivity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("beian", "沪ICP备00000000号-1A"));
                ToastUtil.show("已复制备案号");
                AppUtils.reportClickEvent("click_copy_beian", "复制备案号", null, null);
                // ACTION_VIEW hands the address to whichever app handles web links, not to the
                // in-app browser.
                aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")));
                return;
        }
    }
}
