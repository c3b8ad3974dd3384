/*
 * Robolectric tests of the settings screen and the screens it opens, each run against a backend
 * started before the test and settled after it. Signed-in state comes from putting the CUSTOMER
 * JSON in MMKV before an activity is built, and signed-out tests leave it absent. next builds
 * whichever activity a screen just started, click reduces a tap to the screen it opened or the
 * toast it showed, and stored looks up what the backend recorded. Results are checked through view
 * text, the clipboard, started intents, toasts, MMKV and CustomerStore.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.study.CustomerStore;
import app.study.OssConfig;

/** Settings and the screens it opens: about, help centre, feedback/report, browser (jobs 16-19, 23). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @After
    public void settle() throws Exception {
        // Runs after every test, passed or failed.
        Backend.settle();
    }

    /**
     * Customer 7 as CustomerStore stores it; createTime is in epoch milliseconds, which the export
     * screen turns into the registration date that the signed-in test matches.
     */
    static final String CUSTOMER = "{\"customerId\":7,\"nickName\":\"宝贝0007\",\"phone\":\"13800000007\",\"createTime\":1700000000000}";

    @Before
    public void setUp() throws Exception {
        // Each test gets a running backend before any activity is built.
        Backend.start();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent the source activity last started and builds the target from it, so
        // extras such as "data" or "url" reach the new screen.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Clicks a view; gives the screen it opened (with its "data" extra) or else the latest toast. */
    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets posted work such as dialogs and toasts run before the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // For example, a tap that opens the report screen gives ".ui.act.FeedBackActivity1", and a
        // screen started without "data" ends in -1.
        return intent == null ? ShadowToast.getTextOfLatestToast() : intent.getComponent().getShortClassName() + intent.getIntExtra("data", -1);
    }

    static String copied(Activity activity) {
        // Text of the first item of the primary clip, which is what the screen last copied.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void signedOutSettingsClearCacheCopySupportIdAndRefuseAccountRows() throws Exception {
        // Built directly, without the splash or a stored CUSTOMER, so the user is signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cached = new File(main.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // 300 * 1024 zero bytes, which the cache row shows as 307200 / 1024 = "300.0KB".
        Files.write(cached.toPath(), new byte[300 * 1024]);
        main.findViewById(R.id.settingChild).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals("去登陆", setting.logoutTextView.getText().toString());
        assertEquals("300.0KB", setting.cacheTextView.getText().toString());
        // Clearing deletes the cached file and then shows "0.0KB".
        click(setting, R.id.llClearCache);
        assertEquals("0.0KB", setting.cacheTextView.getText().toString());
        assertFalse(cached.exists());
        click(setting, R.id.llLink);
        // Confirming the contact dialog copies the support id and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("WXSUPPORT01", copied(setting));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String seen = "";
        // While signed out, the two account rows only toast a refusal. Feedback, report, about and
        // help still open, with feedback and report given data 0 and 1.
        for (int id : new int[] {R.id.llCancelAccount, R.id.llAddNewCard, R.id.llFeedBack, R.id.llReport, R.id.tvAbout, R.id.llHelpCenter}) {
            seen += click(setting, id) + " ";
        }
        assertEquals("登陆状态下才可以注销哦 登陆状态下才能新增卡片哦 .ui.act.FeedBackActivity0 .ui.act.FeedBackActivity1 "
                + ".ui.act.AboutActivity-1 .ui.act.HelpCenterActivity-1 ", seen);
        setting.findViewById(R.id.llUserInfo).performClick();
        // The export screen opens but refuses to export without a signed-in user.
        assertEquals("无法导出因为您未登陆", click(next(setting, UserInfoExportActivity.class), R.id.tvExport));
    }

    @Test
    public void signedInSettingsExportAndLogoutDialogClearsCustomerAndClosesAllButHome() {
        // Signed in before any activity exists, so every screen is built in that state.
        MMKV.defaultMMKV().encode("CUSTOMER", CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built directly while the home screen stays alive, so the test can check that logout
        // leaves home open.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出登陆", setting.logoutTextView.getText().toString());
        assertEquals(".ui.act.AddCardActivity-1", click(setting, R.id.llAddNewCard));
        setting.findViewById(R.id.llUserInfo).performClick();
        UserInfoExportActivity info = next(setting, UserInfoExportActivity.class);
        info.findViewById(R.id.tvExport).performClick();
        // Export starts a chooser, and the share intent is its EXTRA_INTENT extra.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Four lines joined by CRLF with trailing spaces: nickname, registration date with the day
        // matched as any of 10 to 19, phone and version.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("昵称：宝贝0007 +\r\n注册日期：2023-11-1\\d +\r\n手机号：13800000007 \r\n版本号：1.0 +"));

        // While signed in, the logout row shows a confirm dialog.
        setting.logoutTextView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(CustomerStore.isLoggedIn());
        // Logout finishes the settings and export screens but not home, whose nickname falls back
        // to the signed-out text.
        assertTrue(setting.isFinishing() && info.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals("未登陆", main.tvNickName.getText().toString());
    }

    @Test
    public void cancelAccountLogsOutOnlyWithAFourCharacterCode() {
        MMKV.defaultMMKV().encode("CUSTOMER", CUSTOMER);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.llCancelAccount).performClick();
        CancelAccountActivity cancel = next(setting, CancelAccountActivity.class);
        // Confirming on the first screen opens the code entry screen.
        cancel.findViewById(R.id.tvConfirm).performClick();
        CancelAccountCodeActivity code = next(cancel, CancelAccountCodeActivity.class);
        TextView input = code.findViewById(R.id.et_code);
        // Three characters are not accepted, so the user stays signed in.
        input.setText("123");
        code.findViewById(R.id.tvConfirm).performClick();
        assertTrue(CustomerStore.isLoggedIn());
        // Four characters sign the user out and finish the code, cancel and settings screens.
        input.setText("1234");
        code.findViewById(R.id.tvConfirm).performClick();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(CustomerStore.isLoggedIn());
        assertTrue(code.isFinishing() && cancel.isFinishing() && setting.isFinishing());
    }

    @Test
    public void aboutOpensItsPagesCopiesLicenceAndRevokingAgreementShowsItAgainOnNextStart() throws Exception {
        // The agreement is stored so that revoking it below has a flag to clear.
        MMKV.defaultMMKV().encode("AGREE", true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String pages = "";
        for (int id : new int[] {R.id.llUserAgreement, R.id.llPrivateAgreement, R.id.llPrivateAgreementV2, R.id.llChildAgreement}) {
            about.findViewById(id).performClick();
            // Each row opens BrowserActivity, and its url field records which page.
            pages += next(about, BrowserActivity.class).url + " ";
        }
        String base = OssConfig.server;
        // Three pages come from the OssConfig server, and the short privacy summary comes from a
        // bundled asset.
        assertEquals(base + "/UserAgreement.html " + base + "/PrivacyPolicy.html "
                + "file:///android_asset/protocol/privacy_mini.html " + base + "/ChildPrivacy.html ", pages);
        // Opening the asset throws if the bundled file is absent, so the local URL above points at
        // an existing file.
        about.getAssets().open("protocol/privacy_mini.html").close();
        // The registration row both copies the number and starts a view intent for the registry
        // site.
        about.findViewById(R.id.tvMiitGov).performClick();
        assertEquals("沪ICP备00000000号-1A", copied(about));
        assertEquals("https://beian.miit.gov.cn", shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.llPrivateAgreementReCall).performClick();
        // Confirming the revocation clears AGREE and closes the about screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE"));
        assertTrue(about.isFinishing());
        // A fresh splash finds no agreement and shows the dialog with its agreement text again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgreement).isShown());
    }

    @Test
    public void helpCentreListsTheEntriesAndOpensTheDetail() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rvHelpMenu);
        // There are six help entries, so position 5 is the last one.
        assertEquals(6, list.getAdapter().getItemCount());
        // Each row's item view is itself the TextView holding the question.
        TextView row = (TextView) list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("六，账号注销流程是什么", row.getText().toString());
        row.performClick();
        HelpDetailActivity detail = next(help, HelpDetailActivity.class);
        assertEquals("六，账号注销流程是什么", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The detail screen reuses the rvHelpMenu id for its answer list, and its first row holds
        // the answer text.
        list = detail.findViewById(R.id.rvHelpMenu);
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString().startsWith("您可以进去 APP设置->注销账号页"));
    }

    /**
     * Opens the feedback screen with kind in "data" (0 for feedback, 1 for a report in these
     * tests), fills in title and content and submits; callers then check or wait for finishing.
     */
    static FeedBackActivity send(int kind, String title, String content) {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, new Intent().putExtra("data", kind)).setup().get();
        ((TextView) screen.findViewById(R.id.etTitle)).setText(title);
        ((TextView) screen.findViewById(R.id.etContent)).setText(content);
        screen.findViewById(R.id.tvSubmit).performClick();
        return screen;
    }

    static JsonObject stored(String list, String key, String value) {
        // Returns the first row of the named list in Backend.state() whose key equals value, or
        // null if none does. A row lacking the key throws NullPointerException, since Gson's get
        // returns null for it.
        for (JsonElement row : Backend.state().getAsJsonArray(list)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void feedbackAndReportAreStoredByTheServerThenTheScreenCloses() throws Exception {
        MMKV.defaultMMKV().encode("CUSTOMER", CUSTOMER);
        // A title unique to this run, so stored finds this run's row among any left by others.
        String title = "标题" + System.nanoTime();
        FeedBackActivity feedback = send(0, title, "内容 & 更多");
        // Submission goes through the backend, so the test waits until the screen finishes on
        // success.
        Backend.idleUntil(feedback::isFinishing);
        assertEquals("反馈内容已提交", ShadowToast.getTextOfLatestToast());
        FeedBackActivity report = send(1, title, "举报内容");
        Backend.idleUntil(report::isFinishing);
        assertEquals("举报内容已提交", ShadowToast.getTextOfLatestToast());
        JsonObject sent = stored("feedback", "title", title);
        // Content, customerId 7 from CUSTOMER, targetId 0 and loginType 1, joined with spaces; the
        // "&" checks that the content reaches the server unchanged.
        assertEquals("内容 & 更多 7 0 1", sent.get("content").getAsString() + " " + sent.get("customerId").getAsString() + " "
                + sent.get("targetId").getAsString() + " " + sent.get("loginType").getAsString());
        // The report is stored in a separate list with its own field names.
        assertEquals("举报内容", stored("reports", "reportTitle", title).get("reportContent").getAsString());
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndShowsTheServerMessageOnFailure() throws Exception {
        // An empty title is refused with a toast, and the screen stays open.
        assertFalse(send(0, "", "内容").isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(send(1, "标题", "").isFinishing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // OssConfig.apiBaseUrl is static; appending "/gone" sends the request to a path the
        // backend does not know, and its error message becomes the toast.
        OssConfig.apiBaseUrl += "/gone";
        FeedBackActivity feedback = send(0, "标题", "内容");
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("no such"));
        assertEquals("no such endpoint: /gone/user/addFeedBackInfo", ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open.
        assertFalse(feedback.isFinishing());
        Backend.start();
    }

    @Test
    public void browserLoadsTheGivenUrlAndShowsShortPageTitles() {
        String url = "file:///android_asset/protocol/privacy_mini.html";
        // The url extra is what the browser loads.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        TextView title = browser.findViewById(R.id.tvTitle);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        // The WebChromeClient is called directly to deliver titles as a loaded page would.
        client.onReceivedTitle(web, "隐私政策摘要");
        // Idling applies any title update posted to the main thread before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策摘要", title.getText().toString());
        // A 19-character title and an empty one are both ignored, so the 6-character title stays
        // shown.
        client.onReceivedTitle(web, "一个超过十五个字符长度的很长的网页标题");
        client.onReceivedTitle(web, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策摘要", title.getText().toString());
    }
}
