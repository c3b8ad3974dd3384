/*
 * Clickable span for the login agreement text. onClick opens BrowserActivity at OssConfig.server
 * plus the page for the type. Type 0 opens the children's privacy page, 1 the user agreement, and
 * any other type the privacy policy. updateDrawState removes the underline.
 */
package app.story;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvator.xxbaby.ui.act.BrowserActivity;

import app.study.OssConfig;

/**
 * 跳转
 */

public final class PolicyLinkSpan extends ClickableSpan {
    public final LoginFragment fragment;

    /**
     * 0, 1 or any other value, as chosen in LoginFragment; there is no range check.
     */
    public final int type;

    public PolicyLinkSpan(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        switch (type) {
            case 0: {
                //儿童隐私协议
                BrowserActivity.start(fragment.getContext(), OssConfig.server + "/ChildPrivacy.html");
                break;
            }
            case 1: {
                //用户协议
                BrowserActivity.start(fragment.getContext(), OssConfig.server + "/UserAgreement.html");
                break;
            }
            default: {
                //隐私政策
                BrowserActivity.start(fragment.getContext(), OssConfig.server + "/PrivacyPolicy.html");
                break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Every branch turns the underline off. super is not called, so ClickableSpan's default
        // link color is not applied either.
        switch (type) {
            case 0: {
                //children_privacy_agreement
                ds.setUnderlineText(false);
                break;
            }
            case 1: {
                ds.setUnderlineText(false);
                break;
            }
            default: {
                ds.setUnderlineText(false);
                break;
            }
        }
    }
}
