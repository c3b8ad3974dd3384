/*
 * Robolectric tests of the splash screen. On a first start it shows the agreement dialog, and only
 * confirming it stores AGREE, starts the SDKs, records install and Splash events and opens home;
 * cancelling closes the app without any of that. Later starts skip the dialog. Events are counted
 * from the analytics log client, and wake-up handling is read from the "OpenInstall" log tag.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import analytics.Analytics;
import app.study.CustomerStore;
import app.study.OssConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void settle() throws Exception {
        // Runs after every test, passed or failed.
        Backend.settle();
    }

    static long events(String code) {
        // code.equals keeps records without an eventCode from throwing; they are simply not
        // counted.
        return ((LogProducerClient) Analytics.instance.client).logs.stream().filter(m -> code.equals(m.get("eventCode"))).count();
    }

    static String next(android.app.Activity activity) {
        // Consumes the next started intent; null means the activity started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void firstStartAsksForAgreementThenStartsSdksAndOpensHome() throws Exception {
        String base = Backend.start();
        // Keys cached before the start must end up in OssConfig once the user agrees.
        CustomerStore.saveCache("STUDYACCESS_KEY_ID", "cached-id");
        CustomerStore.saveCache("STUDYACCESS_KEY_SECRET", "cached-secret");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView agreement = dialog.findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) agreement.getText();
        List<String> links = new ArrayList<>();
        // Each clickable link in the agreement text starts BrowserActivity, and the test records
        // the link's text, the started screen and its url.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(agreement);
            Intent browser = shadowOf(splash).getNextStartedActivity();
            links.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + browser.getComponent().getShortClassName()
                    + " " + browser.getStringExtra("url"));
        }
        assertEquals(Arrays.asList("《用户协议》.ui.act.BrowserActivity " + base + "/UserAgreement.html",
                "《隐私政策》.ui.act.BrowserActivity " + base + "/PrivacyPolicy.html",
                "《儿童个人信息保护协议》.ui.act.BrowserActivity " + base + "/ChildPrivacy.html"), links);

        // Agreeing is the step that finishes the splash, opens home and stores AGREE.
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertTrue(splash.isFinishing());
        assertEquals(".ui.act.MainActivity", next(splash));
        assertTrue(MMKV.defaultMMKV().decodeBool("AGREE"));
        assertEquals("cached-id", OssConfig.accessKeyId);
        assertEquals("cached-secret", OssConfig.accessKeySecret);
        // One install event and one Splash event for this first start.
        assertEquals(1, events("install"));
        assertEquals(1, events("Splash"));

        // A later start skips the dialog and does not record the first install again.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(".ui.act.MainActivity", next(later));
        // The counts read the log client's current records: by now none is an install event and
        // one is a Splash event.
        assertEquals(0, events("install"));
        assertEquals(1, events("Splash"));
    }

    @Test
    public void cancelClosesTheAppWithoutAgreeing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling dismisses the dialog and finishes the splash without starting any screen.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE"));
        // No INSTALL entry is cached when the user does not agree.
        assertNull(CustomerStore.readCache("INSTALL"));
    }

    static List<String> openInstallLog() {
        // Messages logged under the "OpenInstall" tag, in order.
        return ShadowLog.getLogsForTag("OpenInstall").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void wakeUpLinkThatStartsTheSplashReachesTheHandlerDecoded() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.openinstall.io/w?channel=shop&room=7"));
        // The manifest routes this view link to SplashActivity, so the link really starts the
        // splash.
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The two lines logged when a wake-up link is decoded.
        List<String> decoded = Arrays.asList("decodeWakeUp", "getWakeUp : wakeupData = AppData{channel=shop, data={room=7}}");

        // first start: decoded once 同意 has started the SDKs
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // Nothing is decoded while the agreement dialog is open.
        assertEquals(0, openInstallLog().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Decoding runs only after the SDKs start, so the test waits for both lines.
        Backend.idleUntil(() -> openInstallLog().size() == 2);
        assertEquals(decoded, openInstallLog());

        // a later start: a host that is no wake-up host is left alone, a wake-up link is decoded
        ShadowLog.clear();
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://openinstall.example/w?channel=x"))).setup();
        // A link on a host other than the wake-up host logs nothing.
        assertEquals(0, openInstallLog().size());
        // With AGREE stored, the same link is decoded without a dialog.
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Backend.idleUntil(() -> openInstallLog().size() == 2);
        assertEquals(decoded, openInstallLog());
    }
}
