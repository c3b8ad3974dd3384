/*
 * Clickable span for policy links in a ScaleFocusDialog. action picks which page under
 * OssConfig.server opens in BrowserActivity: 1 opens the privacy policy, 0 the child privacy page,
 * and any other value the user agreement. Every action draws without an underline.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evvator.xxbaby.ui.act.BrowserActivity;

import app.study.OssConfig;

public final class PrivacySpan extends ClickableSpan {
    public final int action;

    public final ScaleFocusDialog dialog;

    public PrivacySpan(ScaleFocusDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action) {
            case 1:
                BrowserActivity.start(dialog.getContext(), OssConfig.server + "/PrivacyPolicy.html");
                break;
            case 0:
                BrowserActivity.start(dialog.getContext(), OssConfig.server + "/ChildPrivacy.html");
                break;
            default:
                BrowserActivity.start(dialog.getContext(), OssConfig.server + "/UserAgreement.html");
                break;
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the default link color is not applied either. For all three
        // cases, only the underline is turned off.
        switch (action) {
            case 1:
            case 0:
            default:
                ds.setUnderlineText(false);
                break;
        }
    }
}
