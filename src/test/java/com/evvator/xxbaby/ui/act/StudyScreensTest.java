/*
 * Robolectric tests for the child study screens, the card pagers, the wrong-answer screen, the
 * history charts and the parent guides, run against the local Backend. home() starts the backend
 * and waits for the server's menus and cards to reach ObjectBox; later screens read that data. The
 * helpers chain click, started intent and built activity, and reach RecyclerView rows by scrolling
 * to them first. Several tests store answers or study times in the shared box store and then read
 * them back on other screens. settle() runs after each test.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.databases.entity.StudyResultEntity;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity;
import com.evvator.xxbaby.vo.ResponseVO;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.listener.ChildAskStudyCallback;


/** Issue 10: child study menu, card pagers, wrong-answer review, history, parent guides. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
    @After
    public void settle() throws Exception {
        // JUnit runs this after each test, also on failure, so background Backend work does not
        // leak into the next test.
        Backend.settle();
    }


    /** Home screen, after its sync of the server's menus and cards into the DB. */
    static MainActivity home() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sync is asynchronous. Menu 100 is the question-and-answer menu, so the wait holds
        // until its cards and the top-level menus are both stored.
        Backend.idleUntil(() -> !ObjectBoxUtil.getCards(100).isEmpty() && !ObjectBoxUtil.getMasterMenu().isEmpty());
        return main;
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent is checked by component class name and returned so its extras can be
        // inspected or used.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> ActivityController<T> tap(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        // setup() takes the new activity through create, start and resume, so its views are laid
        // out when returned.
        return Robolectric.buildActivity(cls, next(from, cls)).setup();
    }

    static <T extends Activity> T open(Class<T> cls, CardMenuEntity menu) {
        // Screens read their menu from the "data" extra; passing null leaves the extra null for
        // screens that ignore it.
        return Robolectric.buildActivity(cls, new Intent().putExtra("data", menu)).setup().get();
    }

    static CardMenuEntity top(int index) {
        return ObjectBoxUtil.getMasterMenu().get(index); // 动物, 水果, 问答, 拼图
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // row is scrolled into place and the looper run before lookup.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View page(ViewPager2 pager) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the current
        // page is looked up as a row of that list.
        return row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
    }

    static String str(View text) {
        return ((TextView) text).getText().toString();
    }

    static String text(View root, int id) {
        return str(root.findViewById(id));
    }

    static void drag(View bar, float fromX, float toX) {
        // Only a down and a move are sent, both at y 5, so the bar acts on the move position; the
        // looper then runs the resulting page change.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 5, 0));
        idle();
    }

    /** The study timer ticks every 10 s on its own thread and stops when its screen closes. */
    static void timesStudy(int type, ActivityController<?> screen, Timer timer) throws Exception {
        // Study time counts as recorded once any StudyTimeEntity of the given type has a positive
        // time.
        BooleanSupplier studied = () -> BaseApp.boxStore.boxFor(StudyTimeEntity.class).query().build().find()
                .stream().anyMatch(t -> t.studyType == type && t.studyTime > 0);
        // Each idleUntil round may end before the 10 s tick lands, so up to four rounds are tried
        // before the final check.
        for (int i = 0; i < 4 && !studied.getAsBoolean(); i++) Backend.idleUntil(studied);
        assertTrue(studied.getAsBoolean());
        screen.destroy();
        // java.util.Timer throws IllegalStateException on schedule once it has been cancelled,
        // which proves that destroying the screen cancelled its timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() { public void run() { } }, 1));
    }

    @Test
    public void childStudyMenuOpensPagerSubMenusAskStudyAndMyCards() throws Exception {
        ActivityController<ChildStudyMenuActivity> controller = tap(home(), R.id.cardChild, ChildStudyMenuActivity.class);
        ChildStudyMenuActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rvStudyMenu);
        assertEquals("动物", text(row(list, 0), R.id.menuText));
        // A menu with one sub-menu opens the detail pager directly with that sub-menu, whose id is
        // 2.
        row(list, 1).performClick(); // 水果: one sub-menu
        assertEquals(2, ((CardMenuEntity) next(screen, ChildStudyDetailActivity.class).getSerializableExtra("data")).menuId);
        row(list, 0).performClick(); // 动物: three sub-menus in a dialog
        // A menu with several sub-menus lists them in a dialog; picking 农场 opens the pager with
        // menu id 12 and closes the dialog.
        RecyclerView subMenus = ShadowDialog.getLatestDialog().findViewById(R.id.menuList);
        assertEquals("农场", text(row(subMenus, 1), R.id.menuText));
        row(subMenus, 1).performClick();
        assertEquals(12, ((CardMenuEntity) next(screen, ChildStudyDetailActivity.class).getSerializableExtra("data")).menuId);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row(list, 2).performClick(); // 问答 (menu 100)
        next(screen, ChildAskStudyDetailActivity.class);
        // The user-menus link opens the user's own card groups; the screen then records study time
        // of type 1.
        screen.findViewById(R.id.tvUserMenus).performClick();
        next(screen, UserCardGroupActivity.class);
        timesStudy(1, controller, screen.timer.timer);
    }

    @Test
    public void cardPagerPagesModesSpeechAndMenuPopup() throws Exception {
        home();
        ChildStudyDetailActivity pager = open(ChildStudyDetailActivity.class, ObjectBoxUtil.getChildMenu(1).get(0));
        // The indicator reads current/total, 1-based, and the seek bar's progress follows the same
        // numbering, so page two gives progress 2.
        assertEquals("1/2", str(pager.pageIndicator));
        assertEquals("猫/cat", text(page(pager.studyPager), R.id.tvWordTxt));
        pager.previousPage.performClick();
        // The first and last pages answer an out-of-range tap with a toast instead of moving.
        assertEquals("已经在第一页啦", ShadowToast.getTextOfLatestToast());
        pager.nextPage.performClick();
        idle();
        assertEquals("2/2", str(pager.pageIndicator));
        assertEquals(2, pager.seekBar.getCurrentProgress());
        pager.nextPage.performClick();
        assertEquals("已经是最后一页啦", ShadowToast.getTextOfLatestToast());

        // The English speak button switches the TTS to an English locale before speaking the
        // card's English word.
        page(pager.studyPager).findViewById(R.id.speakEn).performClick();
        assertEquals("dog", shadowOf(pager.tts).getLastSpokenText());
        assertEquals("en", shadowOf(pager.tts).getCurrentLanguage().getLanguage());
        // The mode button switches to quiz mode, relabels itself and shows the question card on
        // the current page.
        pager.modeView.performClick();
        assertEquals("考察模式", str(pager.modeView));
        assertEquals(View.VISIBLE, page(pager.studyPager).findViewById(R.id.questionCard).getVisibility());

        pager.previousPage.performClick();
        pager.menuButton.performClick(); // the sub-menus of 动物 from /card/getChildMenus
        PopupWindow popup = shadowOf(BaseApp.instance).getLatestPopupWindow();
        RecyclerView subMenus = popup.getContentView().findViewById(R.id.menuList);
        // The popup's sub-menu list is filled from the server asynchronously, so the test waits
        // for its three rows before tapping the third.
        Backend.idleUntil(() -> subMenus.getChildCount() == 3);
        row(subMenus, 2).performClick();
        // Choosing a sub-menu reloads the pager in place: new title, one page, its first card.
        assertEquals("海洋", str(pager.titleView));
        assertEquals("1/1", str(pager.pageIndicator));
        assertEquals("鱼/fish", text(page(pager.studyPager), R.id.tvWordTxt));
    }

    @Test
    public void seekBarDragSelectsThatPageWithinRangeOnBothPagers() throws Exception {
        home();
        // Top menu 1 has three cards, so each page covers a third of the bar's width.
        ChildStudyDetailActivity pager = open(ChildStudyDetailActivity.class, top(1));
        int width = pager.seekBar.getWidth();
        drag(pager.seekBar, 0, width * 0.4f); // 1 + 0.4 * 3 cards: the second page
        assertEquals("2/3", str(pager.pageIndicator));
        // Dragging past either end clamps to the last or first page: index 2 with progress 3, or
        // index 0 with progress 1.
        drag(pager.seekBar, 0, width * 5);
        assertEquals(2, pager.studyPager.getCurrentItem());
        assertEquals(3, pager.seekBar.getCurrentProgress());
        drag(pager.seekBar, width, -width);
        assertEquals(0, pager.studyPager.getCurrentItem());
        drag(pager.seekBar, width, -width); // already on the first page: the bar stays at it
        assertEquals(1, pager.seekBar.getCurrentProgress());

        ChildAskStudyDetailActivity ask = open(ChildAskStudyDetailActivity.class, top(2));
        // The question cards come from the server, so the wait holds until all three are bound;
        // the bar's maximum equals that card count.
        Backend.idleUntil(() -> ask.adapter.getItemCount() == 3);
        assertEquals(3, ask.seekBar.getMaxProgress());
        drag(ask.seekBar, 0, width * 0.4f);
        assertEquals("2/3", str(ask.pageIndicator));
    }

    @Test
    public void answersAreStoredAndFeedHistoryAndReview() throws Exception {
        home();
        ChildStudyDetailActivity pager = open(ChildStudyDetailActivity.class, ObjectBoxUtil.getChildMenu(1).get(0));
        pager.modeView.performClick();
        View first = page(pager.studyPager);
        // In quiz mode the first card is answered yes and the second no, and each answer is
        // written as a StudyResultEntity.
        first.findViewById(R.id.tvYes).performClick();
        pager.nextPage.performClick();
        page(pager.studyPager).findViewById(R.id.tvNo).performClick();
        // The question card hides one second after an answer, so the clock is moved on by that
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, first.findViewById(R.id.questionCard).getVisibility());
        pager.modeView.performClick();
        pager.modeView.performClick(); // rebound pages keep answered cards answered
        assertEquals(View.GONE, page(pager.studyPager).findViewById(R.id.questionCard).getVisibility());

        // Results are stored in answer order as errorId and success, so 1101 is correct and 1102
        // wrong.
        assertEquals(Arrays.asList("1101:true", "1102:false"), BaseApp.boxStore.boxFor(StudyResultEntity.class)
                .query().build().find().stream().map(r -> r.errorId + ":" + r.success).collect(Collectors.toList()));
        // Only the wrongly answered card is listed, so history shows one entry and the
        // wrong-answer screen opens on 狗/dog.
        assertEquals(1, open(HistogramActivity.class, null).cardErrorAdapter.getItemCount());
        assertEquals("狗/dog", text(page(open(StudyErrorDetailActivity.class, null).studyPager), R.id.tvWordTxt));
    }

    @Test
    public void askStudyShowsServerCardsSpeaksAndHasMenuOnlyWhenSignedIn() throws Exception {
        home();
        ChildAskStudyDetailActivity screen = open(ChildAskStudyDetailActivity.class, top(2));
        Backend.idleUntil(() -> screen.adapter.getItemCount() == 3);
        View card = page(screen.studyPager);
        assertEquals("小猫怎么叫？", text(card, R.id.tvQText));
        // speakA speaks the answer and speakQ the question, both through the screen's own TTS.
        card.findViewById(R.id.speakA).performClick();
        assertEquals("喵喵喵", shadowOf(screen.tts).getLastSpokenText());
        card.findViewById(R.id.speakQ).performClick();
        assertEquals("小猫怎么叫？", shadowOf(screen.tts).getLastSpokenText());
        // The menu button is hidden while MMKV holds no CUSTOMER entry; once a customer JSON is
        // stored, a newly opened screen shows it.
        assertEquals(View.GONE, screen.menuButton.getVisibility());
        MMKV.defaultMMKV().encode("CUSTOMER", "{\"customerId\":7,\"nickName\":\"宝贝\"}");
        assertEquals(View.VISIBLE, open(ChildAskStudyDetailActivity.class, top(2)).menuButton.getVisibility());
    }

    @Test
    public void askStudyFallsBackToStoredCardsOnANullAnswer() throws Exception {
        home();
        // A card stored under menu 999 and a menu whose defaultId is 999 let the screen fill from
        // the database when the server returns no data.
        StudyCardEntity star = new StudyCardEntity("/sys/img/star.png", "星星", "star");
        star.id = 99901L;
        star.menuId = 999;
        star.askInfo = "天上有什么？>星星";
        ObjectBoxUtil.addCard(star);
        CardMenuEntity menu = new CardMenuEntity(100, "问答");
        menu.defaultId = 999;
        ChildAskStudyDetailActivity screen = open(ChildAskStudyDetailActivity.class, menu);
        Backend.idleUntil(() -> screen.adapter.getItemCount() > 0); // the server answers data null
        assertEquals("星星", text(page(screen.studyPager), R.id.tvAText));
        // an answer whose list is empty leaves no cards
        ResponseVO<List<StudyCardEntity>> none = new ResponseVO<>();
        none.data = new ArrayList<>();
        // An answer carrying an empty list is taken as given: the adapter is cleared and no stored
        // cards are loaded.
        new ChildAskStudyCallback(screen).onCompleted(null, none);
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void reviewShowsWronglyAnsweredCardsInQuizMode() throws Exception {
        home();
        // Cards 2101 and 1301 are marked wrong and 1101 right, so the wrong-answer screen shows
        // only two pages.
        ObjectBoxUtil.addErrorStudyCard(2101);
        ObjectBoxUtil.addSuccessStudyCard(1101);
        ObjectBoxUtil.addErrorStudyCard(1301);
        StudyErrorDetailActivity review = open(StudyErrorDetailActivity.class, null);
        assertEquals("1/2", str(review.currentPageTextView));
        View card = page(review.studyPager);
        // The first page is 2101 (鱼/fish) and the second 1301 (苹果/apple); each opens in quiz mode
        // with the question card visible.
        assertEquals("鱼/fish", text(card, R.id.tvWordTxt));
        assertEquals(View.VISIBLE, card.findViewById(R.id.questionCard).getVisibility());
        review.nextPageButton.performClick();
        assertEquals("苹果/apple", text(page(review.studyPager), R.id.tvWordTxt));
    }

    /** The labels a chart draws: per day this week's value, last week's value, the day's name. */
    static List<String> labels(View chart) {
        List<String> texts = new ArrayList<>();
        // A Canvas subclass catches every drawText call, so the chart is drawn onto a bitmap of
        // its own size only to gather its labels.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void historyChartsHeatWrongCardsAndStudyButton() throws Exception {
        LocalDate today = LocalDate.now();
        // day is 0 for Monday through 6 for Sunday, matching the chart's per-day groups of three
        // labels.
        int day = today.getDayOfWeek().getValue() - 1;
        for (int weeksAgo = 0; weeksAgo < 2; weeksAgo++) {
            StudyTimeEntity time = new StudyTimeEntity();
            time.data = today.minusDays(7 * weeksAgo).toString();
            time.studyType = 1;
            // Today's record is 3600 s and the one a week earlier is 1800 s, so the chart shows 60
            // and 30 minutes and home shows 1 hour.
            time.studyTime = 3600 / (weeksAgo + 1);
            BaseApp.boxStore.boxFor(StudyTimeEntity.class).put(time);
        }
        // A week-old result for 1101 adds one last-week error, while the two cards marked wrong
        // today give the "2" for this week.
        StudyResultEntity lastWeek = new StudyResultEntity();
        lastWeek.data = today.minusDays(7).toString();
        lastWeek.errorId = 1101;
        BaseApp.boxStore.boxFor(StudyResultEntity.class).put(lastWeek);
        ObjectBoxUtil.addErrorStudyCard(1102);
        ObjectBoxUtil.addErrorStudyCard(2101);
        MainActivity main = home();
        assertEquals("1/h", ((TextView) main.findViewById(R.id.tvTodayChildStudyTime)).getText().toString());

        HistogramActivity history = tap(main, R.id.clStudyCenter, HistogramActivity.class).get();
        // minutes of the seconds the home screen shows in hours
        assertEquals(Arrays.asList("60", "30"), labels(history.histogramView).subList(3 * day, 3 * day + 2));
        assertEquals(Arrays.asList("2", "1"), labels(history.histogramView2).subList(3 * day, 3 * day + 2));
        // settled: the first reading in a process fixes the sum (records before it)
        assertEquals("历史活跃热度(每日结算)：" + ObjectBoxUtil.getUserActivityHot(), str(history.tvActivityHot));
        RecyclerView wrong = history.findViewById(R.id.rvErrorList);
        // The error list has three entries: 1101 from last week plus 1102 and 2101 from today.
        assertEquals(3, wrong.getAdapter().getItemCount());
        row(wrong, 0).performClick();
        next(history, StudyErrorDetailActivity.class);
        // The study button leads back to the child study menu.
        history.btnStudy.performClick();
        next(history, ChildStudyMenuActivity.class);
    }

    @Test
    public void parentGuidesOpenTheirPagesInTheBrowser() throws Exception {
        ActivityController<ParentStudyMenuActivity> controller = tap(home(), R.id.parentChild, ParentStudyMenuActivity.class);
        ParentStudyMenuActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rvStudyMenu);
        // Each parent guide row opens BrowserActivity and passes the page in the "url" extra; all
        // 14 rows are tapped in order.
        assertEquals("1. 认识什么是孤独症", text(row(list, 0), R.id.menuText));
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            row(list, i).findViewById(R.id.cardChild).performClick();
            pages.add(next(screen, BrowserActivity.class).getStringExtra("url"));
        }
        assertEquals(14, pages.size());
        for (int i = 0; i < 10; i++) { // 对视 and 发音模仿 (ids 4, 5) share pages 4 and 5
            String asset = "protocol/index0" + "1234545678".charAt(i) + ".html";
            assertEquals("file:///android_asset/" + asset, pages.get(i));
            // AssetManager.open throws if an asset is missing, so opening and closing each one
            // checks that every local page exists.
            screen.getAssets().open(asset).close();
        }
        // The last four rows link to web articles rather than bundled pages. The screen records
        // study time of type 2.
        for (String article : pages.subList(10, 14)) assertTrue(article.startsWith("https://mp.weixin.qq.com/s?"));
        timesStudy(2, controller, screen.timerHelper.timer);
    }
}
