/*
 * Robolectric tests for the user's own card groups and for the screens that add a card or a group,
 * run against the local server with native graphics so bitmaps hold real pixels. signIn() creates
 * a group on the server for a new customer id and stores the sign-in in MMKV. It then launches the
 * splash and waits until the home sync brings the group into ObjectBox. The helpers reach views
 * through an activity's decor view or a plain view, pick a picture through a faked gallery result,
 * and type into input dialogs. After an upload, the tests compare the server's stored bytes with
 * the cropped file and check the shown pixels.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import app.study.CustomerStore;
import app.study.OssConfig;
import app.study.OssService;

/** The user's own card groups, adding a card, adding a group (jobs 20-22), against the local server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCardsTest {
    @After
    public void settle() throws Exception {
        // JUnit runs this after each test, also on failure, so the shared Backend is settled
        // before the next one.
        Backend.settle();
    }

    /** A fresh customer signed in with one own group (under 动物) on the server, synced by home; gives the group. */
    static CardMenuEntity signIn(String title) throws Exception {
        // The id lands in an 800000-based range derived from nanoTime, so each run most likely
        // uses a customer with no earlier groups.
        long id = 800000 + System.nanoTime() % 1000000;
        // Backend.start() gives the server's base URL; the group is created under parent 1, with
        // the Chinese title URL-encoded for the query string.
        bytes(Backend.start() + "/app/card/addMenu?parentId=1&imgUrl=/sys/img/cat.png&customerId=" + id + "&title=" + URLEncoder.encode(title, "UTF-8"));
        MMKV.defaultMMKV().encode("AGREE", true);
        // With agreement and a customer stored, the splash goes on to MainActivity, whose sync
        // then pulls the new group.
        MMKV.defaultMMKV().encode("CUSTOMER", "{\"customerId\":" + id + "}");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        Backend.idleUntil(() -> ObjectBoxUtil.getUserMenus().size() == 1);
        return ObjectBoxUtil.getUserMenus().get(0);
    }

    static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response body is read, and try-with-resources closes the stream even if
            // reading fails.
            return in.readAllBytes();
        }
    }

    /** The screen that the last one opened, checked to be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A view of a screen (activity or view) by id. */
    static <T extends View> T find(Object screen, int id) {
        // An activity is searched through its decor view, so the same helpers also work on a view
        // returned from a dialog fragment.
        return (screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen).findViewById(id);
    }

    static int count(Object screen, int list) {
        return ((RecyclerView) find(screen, list)).getAdapter().getItemCount();
    }

    static View row(Object screen, int list, int position) {
        // No scrolling is done here, so the position must already be bound on screen.
        return ((RecyclerView) find(screen, list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    /** Clicks the picture view and plays the gallery (request 1001) with a green picture; the crop answers at once. */
    static void pickPicture(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery must be opened with ACTION_PICK under request code 1001; both are checked
        // together as one string.
        assertEquals(Intent.ACTION_PICK + " 1001", pick.intent.getAction() + " " + pick.requestCode);
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // The picture is filled with rgb(40, 170, 60) so the final pixel check (green over 140,
        // red under 90) can find it again after upload and decoding.
        new Canvas(picture).drawColor(Color.rgb(40, 170, 60));
        File file = new File(screen.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is handed back as a file URI; idling then lets the crop and image load
        // finish.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that opens the input dialog, types, confirms. */
    static void type(Activity screen, int id, String text) {
        screen.findViewById(id).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    static String submit(Activity screen) {
        screen.findViewById(R.id.tvSubmit).performClick();
        // The latest toast is returned, so each refusal or success can be compared by its message.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Submits signed out, then signed in without picture, then without text: each refused with its toast. */
    static void refusesUntilPictureAndText(Activity add, int picture) throws Exception {
        assertEquals("您还没登陆哦", submit(add));
        // A signed-in customer is stored between the first and second submit, so the second
        // refusal is about the picture and not about sign-in.
        MMKV.defaultMMKV().encode("CUSTOMER", "{\"customerId\":" + (900000 + System.nanoTime() % 1000000) + "}");
        assertEquals("您还未选择图片", submit(add));
        pickPicture(add, picture);
        assertEquals("您还填写卡片中文描述", submit(add));
    }

    /** Opens the category dialog and taps the first top category (动物); gives its second level once loaded. */
    static View level2(AddCardActivity add) throws Exception {
        add.findViewById(R.id.llCate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category dialog is found under the empty tag, and its levels are swapped in the
        // child fragment manager's llContainer.
        FragmentManager menus = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("")).getChildFragmentManager();
        View level1 = menus.findFragmentById(R.id.llContainer).getView();
        // Level one is loaded from the server, so the wait holds until its four top categories are
        // listed.
        Backend.idleUntil(() -> count(level1, R.id.menuList) == 4);
        row(level1, R.id.menuList, 0).findViewById(R.id.tvMenuTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first category replaces the container's fragment, so level two is looked up
        // again rather than reusing level one's view.
        View level2 = menus.findFragmentById(R.id.llContainer).getView();
        Backend.idleUntil(() -> count(level2, R.id.menuList) > 3);
        return level2;
    }

    static void choose(View level2, int position) {
        row(level2, R.id.menuList, position).findViewById(R.id.tvMenuTxt).performClick();
        // A row must be chosen before confirming; confirming with nothing chosen only shows a
        // toast.
        level2.findViewById(R.id.tvConfirm).performClick();
    }

    /** Waits until Glide shows the picture from the server, which stores the very bytes of the cropped file. */
    static void showsUploaded(ImageView view, String url, File local) throws Exception {
        Backend.idleUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        // The server's bytes at the URL must equal the local cropped file, and the shown bitmap
        // must be green at its centre.
        assertArrayEquals(Files.readAllBytes(local.toPath()), bytes(url));
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(pixel) > 140 && Color.red(pixel) < 90);
    }

    @Test
    public void ownGroupsOpenTheirCardPagerAndButtonsOpenTheAddScreens() throws Exception {
        signIn("我的小猫");
        ChildStudyMenuActivity menu = Robolectric.buildActivity(ChildStudyMenuActivity.class).setup().get();
        menu.findViewById(R.id.tvUserMenus).performClick();
        UserCardGroupActivity groups = next(menu, UserCardGroupActivity.class);
        // The new customer has exactly one group, the one signIn created.
        assertEquals(1, count(groups, R.id.cardMenuList));
        assertEquals("我的小猫", text(row(groups, R.id.cardMenuList, 0), R.id.menuText));
        row(groups, R.id.cardMenuList, 0).performClick();
        // Tapping a group opens its card pager, titled with the group name.
        ChildStudyDetailActivity pager = next(groups, ChildStudyDetailActivity.class);
        assertEquals("我的小猫", text(pager, R.id.tvTitle));
        groups.findViewById(R.id.tvAddCard).performClick();
        next(groups, AddCardActivity.class);
        groups.findViewById(R.id.tvAddCardGroup).performClick();
        next(groups, AddCardMenuActivity.class);
    }

    @Test
    public void addCardFetchesKeysUploadsSendsAndStoresTheCardShownInItsGroupPager() throws Exception {
        // The nanoTime suffix keeps the group title distinct between runs, since it is later
        // checked in the category text.
        String title = "我的小狗" + System.nanoTime() % 1000;
        int menuId = signIn(title).menuId;
        // The storage keys are cleared and then refetched twice: once by AddCardActivity in the
        // background, and once by the splash, whose values are checked straight after its setup.
        OssConfig.accessKeyId = null;
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        Backend.idleUntil(() -> OssConfig.accessKeyId != null);
        OssConfig.accessKeyId = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("local-access-key-id local-access-key-secret", OssConfig.accessKeyId + " " + OssConfig.accessKeySecret);

        pickPicture(add, R.id.studyCard);
        // imagePath is set once the crop answers; the file is kept for the byte comparison at the
        // end.
        File picture = new File(add.imagePath);
        assertTrue(((ImageView) find(add, R.id.cardImg)).getDrawable() instanceof BitmapDrawable);
        type(add, R.id.speakCN, "小黄狗");
        type(add, R.id.speakEn, "yellow dog");
        // Level-two position 3 is the user's own group, so the category text then reads the group
        // title.
        choose(level2(add), 3);
        assertEquals("小黄狗 yellow dog " + title, text(add, R.id.tvCNTxt) + " " + text(add, R.id.tvENTxt) + " " + text(add, R.id.tvCate));
        assertEquals("添加成功", submit(add));
        // After a successful submit the form resets: both texts and the category become empty and
        // imagePath becomes null, which concatenates to "  null".
        assertEquals("  null", text(add, R.id.tvCNTxt) + " " + text(add, R.id.tvENTxt) + " " + text(add, R.id.tvCate) + add.imagePath);
        // The card is stored under the group's menu id only after the server round trip, hence the
        // wait.
        Backend.idleUntil(() -> !ObjectBoxUtil.getCards(menuId).isEmpty());
        StudyCardEntity stored = ObjectBoxUtil.getCards(menuId).get(0);
        assertEquals("小黄狗 yellow dog", stored.wordCn + " " + stored.wordEn);

        UserCardGroupActivity groups = Robolectric.buildActivity(UserCardGroupActivity.class).setup().get();
        row(groups, R.id.cardMenuList, 0).performClick();
        ChildStudyDetailActivity pager = next(groups, ChildStudyDetailActivity.class);
        assertEquals("小黄狗/yellow dog", text(pager, R.id.tvWordTxt));
        // The image view is looked up inside the pager, and its picture must be the uploaded one.
        showsUploaded(find(find(pager, R.id.studyPager), R.id.cardImg), stored.imgUrl, picture);
    }

    @Test
    public void aCategoryDialogRestoredAfterARotationHoldsOnePage() throws Exception {
        Backend.start();
        ActivityController<AddCardActivity> add = Robolectric.buildActivity(AddCardActivity.class).setup();
        // Opening the category dialog and then recreating the activity tests how the dialog is
        // restored.
        add.get().findViewById(R.id.llCate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) add.get().getSupportFragmentManager().findFragmentByTag("");
        // After restoration the dialog's child manager holds a single level fragment.
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void addGroupUploadsStoresSendsAndShowsTheNewGroup() throws Exception {
        signIn("旧组");
        ActivityController<UserCardGroupActivity> screen = Robolectric.buildActivity(UserCardGroupActivity.class).setup();
        screen.get().findViewById(R.id.tvAddCardGroup).performClick();
        AddCardMenuActivity add = next(screen.get(), AddCardMenuActivity.class);
        pickPicture(add, R.id.cardImg);
        File picture = new File(add.imagePath);
        type(add, R.id.etContent, "我的水果");
        // Master-menu row 1 is the parent with id 2, which the stored group and the sent JSON both
        // carry as parentId.
        row(add, R.id.rvMasterMenu, 1).performClick();
        // A successful submit toasts and empties the name field, so the joined string ends with a
        // bare space.
        assertEquals("添加成功 ", submit(add) + " " + text(add, R.id.etContent));
        CardMenuEntity local = ObjectBoxUtil.getUserMenus().get(1);
        assertEquals("我的水果 2", local.title + " " + local.parentId);
        // The master-menu list reloads to five entries, with the new group at index 3.
        Backend.idleUntil(() -> add.masterMenuAdapter.getItemCount() == 5);
        assertEquals("我的水果", ((CardMenuEntity) add.masterMenuAdapter.data.get(3)).title);
        // The server keeps what it received under "own", keyed "menus:" plus the customer id; the
        // sent entry must carry the uploaded image URL.
        String sent = Backend.state().getAsJsonObject("own").get("menus:" + CustomerStore.getCustomerId()).toString();
        assertTrue(sent.contains("{\"parentId\":2,\"title\":\"我的水果\",\"imgUrl\":\"" + local.imgUrl + "\""));

        // Pausing and resuming the group screen reloads its list, which then shows both groups,
        // the new one at row 1.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(screen.get(), R.id.cardMenuList));
        showsUploaded(row(screen.get(), R.id.cardMenuList, 1).findViewById(R.id.menuBackground), local.imgUrl, picture);
    }

    @Test
    public void addCardRefusesEachMissingFieldAndToastsUploadAndServerFailures() throws Exception {
        Backend.start();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        Backend.idleUntil(() -> OssConfig.accessKeyId != null);
        refusesUntilPictureAndText(add, R.id.studyCard);
        // An empty input is refused inside the dialog: a toast appears and the dialog stays open.
        type(add, R.id.speakCN, "");
        assertEquals("输入内容不能为空哦～", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The refusals come in a fixed order: English text after Chinese text, then category.
        type(add, R.id.speakCN, "草");
        assertEquals("您还填写卡片英文描述", submit(add));
        type(add, R.id.speakEn, "grass");
        assertEquals("您还没选择卡片分类", submit(add));
        View level2 = level2(add);
        level2.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择卡片分类", ShadowToast.getTextOfLatestToast());
        choose(level2, 0);
        assertEquals("宠物", text(add, R.id.tvCate));

        // The storage host is down and the API answers an error: both reach the user as toasts.
        OssService.instance = null;
        OssConfig.server = "http://127.0.0.1:9";
        OssConfig.apiBaseUrl += "/gone";
        // The submit is accepted locally and toasts success; the upload and API failures come
        // later as their own toasts.
        assertEquals("添加成功", submit(add));
        Backend.idleUntil(() -> ShadowToast.showedToast("UploadFailure") && ShadowToast.showedToast("no such endpoint: /gone/card/addCard"));
        // Backend.start() and a cleared OssService follow so later tests get a working setup; the
        // toasts already shown remain recorded.
        Backend.start();
        OssService.instance = null;
        assertTrue(ShadowToast.showedToast("UploadFailure") && ShadowToast.showedToast("no such endpoint: /gone/card/addCard"));
        // No card with 草 is stored under menu 11 after the failed sends.
        assertTrue(ObjectBoxUtil.getCards(11).stream().noneMatch(card -> "草".equals(card.wordCn)));
    }

    @Test
    public void addGroupRefusesEachMissingField() throws Exception {
        Backend.start();
        AddCardMenuActivity add = Robolectric.buildActivity(AddCardMenuActivity.class).setup().get();
        refusesUntilPictureAndText(add, R.id.cardImg);
        type(add, R.id.etContent, "组名");
        // Once picture and name are given, the group screen's last refusal is the missing
        // category.
        assertEquals("您还没选择卡片分类", submit(add));
    }
}
