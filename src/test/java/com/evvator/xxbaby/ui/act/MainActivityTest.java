/*
 * Robolectric tests of the home screen, reached the way the app reaches it: a backend is started,
 * the agreement flag is set in MMKV, and MainActivity is built from the intent the splash started.
 * Tests seed the ObjectBox store and MMKV, then check the dashboard text, the menu and card sync
 * against counts read straight from the backend, and the sign-in resync posted over EventBus. They
 * also cover the navigation and update buttons, the analytics records held by the log client, and
 * the no-network panel, with Backend.settle run after each test.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity;
import com.evvator.xxbaby.vo.CustomerVO;
import com.google.gson.JsonParser;
import com.king.app.updater.service.DownloadService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import analytics.Analytics;
import app.dialog.LoginDialogFragment;
import com.king.app.updater.UpdateConfig;
import app.study.CustomerStore;
import app.study.SlidePanel;
import bus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit runs this after every test, passed or failed, so Backend.settle is reached even when
     * an assertion throws.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Home as the app reaches it: from the splash of a start after the agreement. */
    static MainActivity home() throws Exception {
        // The backend must be up before the splash starts, since the home screen's sync requests
        // go to it.
        Backend.start();
        // With the agreement already stored the splash goes straight on to the home screen, so no
        // dialog has to be dismissed here.
        MMKV.defaultMMKV().encode("AGREE", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The home screen is built from the intent the splash actually started, so any extras the
        // splash adds reach it as they would in the app.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * An unconditioned query, so it returns every stored row of the type.
     */
    static <T> List<T> all(Class<T> type) {
        return BaseApp.boxStore.boxFor(type).query().build().find();
    }

    /**
     * Reads the whole response body and decodes it as UTF-8; try-with-resources closes the stream
     * even when reading fails.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Counts the "data" array of a card endpoint asked with customerId 0 and version 0. For
     * example "getAllMenuListV2" gives the number of menus a full sync should store, and the tests
     * compare it with the database rows.
     */
    static int serverCount(String path) throws Exception {
        return JsonParser.parseString(get(Backend.start() + "/app/card/" + path + "?customerId=0&version=0"))
                .getAsJsonObject().getAsJsonArray("data").size();
    }

    @Test
    public void homeShowsDashboardAndSyncsMenusAndCardsIntoTheDb() throws Exception {
        // Creates today's study time row, which is then read back as the only row and overwritten.
        ObjectBoxUtil.addTodayStudyTime(1);
        StudyTimeEntity today = all(StudyTimeEntity.class).get(0), earlier = new StudyTimeEntity();
        // Times are in seconds: 5400 today plus 1800 on an earlier day is 7200, shown as the total
        // "2/h", while today's 5400 alone shows "1.5/h".
        today.studyTime = 5400;
        earlier.data = "2000-01-01";
        earlier.studyType = 1;
        earlier.studyTime = 1800;
        BaseApp.boxStore.boxFor(StudyTimeEntity.class).putAll(Arrays.asList(today, earlier));
        // One error card, which the dashboard shows as a count of "1".
        ObjectBoxUtil.addErrorStudyCard(3);

        MainActivity main = home();

        // No CUSTOMER is stored, so the nickname field shows the signed-out text.
        assertEquals("未登陆", text(main, R.id.tvNickName));
        assertEquals("2/h", text(main, R.id.tvTotalStudyTime));
        assertEquals("1.5/h", text(main, R.id.tvTodayChildStudyTime));
        assertEquals("1", text(main, R.id.tvTodayErrorCardCount));
        // Menus and cards arrive asynchronously, so the test waits until both tables have rows
        // before comparing counts.
        Backend.idleUntil(() -> !all(CardMenuEntity.class).isEmpty() && !all(StudyCardEntity.class).isEmpty());
        assertEquals(serverCount("getAllMenuListV2"), all(CardMenuEntity.class).size());
        assertEquals(serverCount("getAllCardsV2"), all(StudyCardEntity.class).size());
        // After a full sync the stored menu version is 1, which the next test sets up by hand.
        assertEquals(1, MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_MENU"));
    }

    @Test
    public void cardsAreSyncedInFullWhenOnlyTheMenusCameLastTime() throws Exception {
        // Menu version 1 with an empty card table: the cards must still reach the server's full
        // count.
        MMKV.defaultMMKV().encode("KV_REQUEST_VERSION_MENU", 1L);
        home();
        Backend.idleUntil(() -> !all(StudyCardEntity.class).isEmpty());
        assertEquals(serverCount("getAllCardsV2"), all(StudyCardEntity.class).size());
    }

    static List<String> menuTitles() {
        return all(CardMenuEntity.class).stream().map(m -> m.title).collect(Collectors.toList());
    }

    @Test
    public void signInSyncKeepsServerRowsAndTakesTheUsersOwnRowsFromTheServer() throws Exception {
        MainActivity main = home();
        Backend.idleUntil(() -> !all(CardMenuEntity.class).isEmpty());
        // Server row count before the local edits; the sign-in sync should keep all of these and
        // add one.
        int serverMenus = all(CardMenuEntity.class).size();
        // a server row changed here stays (version 1 sends only the user's rows); a user row the server lacks goes
        CardMenuEntity serverRow = all(CardMenuEntity.class).get(0), localOnly = new CardMenuEntity(0, "local only");
        serverRow.title = "kept";
        BaseApp.boxStore.boxFor(CardMenuEntity.class).put(serverRow);
        localOnly.properties = 1;
        ObjectBoxUtil.addMenu(localOnly);
        CustomerVO customer = new CustomerVO();
        // A run-dependent id offset by 1000000000, so the menu the server stores for this customer
        // does not meet rows left by earlier runs.
        customer.customerId = System.nanoTime() % 1000000000L + 1000000000L;
        customer.nickName = "宝贝" + customer.customerId;
        get(Backend.start() + "/app/card/addMenu?parentId=1&title=mine&imgUrl=x&customerId=" + customer.customerId);

        // The customer is saved under CUSTOMER first and then posted, and the home screen updates
        // on the event.
        MMKV.defaultMMKV().encode("CUSTOMER", CustomerStore.gson.toJson(customer));
        EventBus.getInstance().post(customer);

        // Checked without idling, so the posted event sets the nickname synchronously.
        assertEquals(customer.nickName, text(main, R.id.tvNickName));
        // The user's own "mine" row comes from the server, so the test waits for it.
        Backend.idleUntil(() -> menuTitles().contains("mine"));
        assertTrue(menuTitles().contains("kept"));
        assertFalse(menuTitles().contains("local only"));
        // Every server row plus "mine", with "local only" gone: one more than before.
        assertEquals(serverMenus + 1, all(CardMenuEntity.class).size());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndTheUpdateStartsTheDownload() throws Exception {
        MainActivity main = home();
        // Cards and screens are parallel arrays: clicking cards[i] must start screens[i].
        int[] cards = {R.id.clStudyCenter, R.id.cardChild, R.id.parentChild, R.id.speakAnimaCard, R.id.storyCard,
                R.id.gameCard, R.id.settingChild};
        Class[] screens = {HistogramActivity.class, ChildStudyMenuActivity.class, ParentStudyMenuActivity.class,
                AnimalSpeakActivity.class, StoryActivity.class, ChildGameMenuActivity.class, SettingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.userLayer).performClick();
        // The login dialog is added by a fragment transaction, which needs the main looper to run
        // before the fragment manager lists it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginDialogFragment));

        // the update banner: its dialog starts the release download, the banner's close hides it
        main.findViewById(R.id.llUpdate).performClick();
        // Opening the update dialog records no "click_contact" event.
        assertEquals(0, SplashActivityTest.events("click_contact"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        // Tapping update dismisses the dialog and starts the download service checked below.
        assertFalse(dialog.isShowing());

        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The UpdateConfig extra carries the release file's URL under the backend's base address.
        assertEquals(Backend.start() + "/download/app-release.txt", ((UpdateConfig) start.getSerializableExtra("app_update_config")).url);

        // A second dialog from the same banner, this time closed with its close icon.
        main.findViewById(R.id.llUpdate).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());
        main.findViewById(R.id.ivUpdateClose).performClick();
        // The banner's own close button hides the whole banner.
        assertEquals(View.GONE, main.findViewById(R.id.llUpdate).getVisibility());
    }

    @Test
    public void eventsReachTheLogUploadAndNoNetworkPanelShowsAndCloses() throws Exception {
        ConnectivityManager network = (ConnectivityManager) BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before the home screen is created, so it starts offline.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = home();
        main.findViewById(R.id.gameCard).performClick();
        // Each log record is flattened to "type code name" so the assertions can match whole
        // events.
        List<String> logs = ((LogProducerClient) Analytics.instance.client).logs.stream()
                .map(m -> m.get("eventType") + " " + m.get("eventCode") + " " + m.get("eventName")).collect(Collectors.toList());
        assertTrue(logs.toString(), logs.contains("CUSTOM pageStart MainActivity"));
        assertTrue(logs.toString(), logs.contains("CLICK gameCard 首页游戏点击"));
        // logs holds one string per record, so its last index is also the last record, which must
        // carry the device's install, session and channel ids.
        Map last = ((LogProducerClient) Analytics.instance.client).logs.get(logs.size() - 1);
        assertEquals(Arrays.asList(Analytics.deviceInfo.installId, Analytics.deviceInfo.sessionId, Analytics.deviceInfo.appChannel),
                Arrays.asList(last.get("installId"), last.get("sessionId"), last.get("appChannel")));

        // The panel appears only after main-looper time passes; one second is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = main.findViewById(android.R.id.content);
        // The panel is the last view added to the content frame.
        SlidePanel panel = (SlidePanel) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("无网络", panel.titleView.getText().toString());
        assertEquals("当前网络已断开,检查后后重试", panel.messageView.getText().toString());
        // Its first child closes it; after another second it has been removed from the view tree.
        panel.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(panel.getParent());
    }
}
