/*
 * Robolectric tests for the story screen, driven from the home screen against the local Backend.
 * open() starts the backend and builds MainActivity. It registers playable media for both story
 * files, taps the story card and builds StoryActivity from the intent that was fired. It returns
 * once the first page's player is playing. textPage() builds on open() by tapping the header cover
 * and waiting for the text grid to fill. Every test shares Backend state and leaves it to settle()
 * afterwards.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.vo.StoryTextVO;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.story.AudioPlayFragment;
import app.story.FragmentCallbackHandler;
import app.story.StoryTextFragment;
import app.study.CustomerStore;
import app.text.PinyinConverter;
import net.jalvovia.ResponseParser;

/** Stories (job 14), the pinyin text grid, TestActivity (job 24). */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    @After
    public void settle() throws Exception {
        // JUnit runs this after each test, also when the test fails, so Backend work started by
        // one test is settled before the next.
        Backend.settle();
    }

    /** Opens the screen from the home button and waits until a story plays. */
    static StoryActivity open() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both files live under the app's external "audio" directory, which is where the player is
        // pointed; without registered media info the shadow player cannot prepare them.
        for (String name : new String[] {"s1.wav", "s2.wav"}) {
            String path = new File(main.getExternalFilesDir("audio"), name).getAbsolutePath();
            // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay, so playback
            // starts as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        main.findViewById(R.id.storyCard).performClick();
        // The activity is built from the intent MainActivity actually started, so it gets the same
        // extras as a real launch.
        StoryActivity a = Robolectric.buildActivity(StoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AudioPlayFragment f = (AudioPlayFragment) a.pages.get(0);
        // Preparing and starting the player happens asynchronously, so the method polls until the
        // first page's player reports playing.
        Backend.idleUntil(() -> f.player != null && f.player.isPlaying());
        return a;
    }

    /** Clicks the "看故事文字" cover and waits for the text grid. */
    static StoryTextFragment textPage(StoryActivity a) throws Exception {
        ((AudioPlayFragment) a.pages.get(0)).storyAdapter.headerLayout.findViewById(R.id.viewCover).performClick();
        StoryTextFragment t = (StoryTextFragment) a.pages.get(1);
        // The grid is filled asynchronously, so the method waits until the adapter exists and
        // holds at least one cell.
        Backend.idleUntil(() -> t.adapter != null && t.adapter.data.size() > 0);
        return t;
    }

    /**
     * Player controls sit in the list adapter's header layout rather than in the activity's own
     * views.
     */
    static void click(AudioPlayFragment f, int id) {
        f.storyAdapter.headerLayout.findViewById(id).performClick();
    }

    static String title(StoryActivity a) {
        // The title view follows the story currently loaded into the player.
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void listPlayerTextPageSpeaksACharacterAndBackReturnsToTheList() throws Exception {
        StoryActivity a = open();
        AudioPlayFragment f = (AudioPlayFragment) a.pages.get(0);
        assertEquals("月亮晚安", ((StoryEntity) ObjectBoxUtil.getAllStory().get(1)).audioName);
        // The story version requested from the server is kept in MMKV, and one sync leaves it at
        // 1.
        assertEquals(1, MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_STORY"));
        assertEquals(2, f.storyAdapter.data.size());
        // The progress task is still queued after 600 ms of looper time, so it keeps rescheduling
        // itself while audio plays.
        assertTrue(f.player.handler.hasCallbacks(f.player.progressTask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(f.player.handler.hasCallbacks(f.player.progressTask));
        // A play/pause tap stops the media player and also removes the queued progress task, so
        // nothing ticks while paused.
        click(f, R.id.play_view);
        assertFalse(f.player.mediaPlayer.isPlaying());
        assertFalse(f.player.handler.hasCallbacks(f.player.progressTask));
        click(f, R.id.play_view);
        assertTrue(f.player.mediaPlayer.isPlaying());

        // Tapping adapter position 1 loads s1.wav, titled 小兔子找萝卜; the test waits for both the new
        // path and playback.
        f.storyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Backend.idleUntil(() -> f.player.isPlaying() && f.player.audioPath.endsWith("s1.wav"));
        assertEquals("小兔子找萝卜", title(a));
        // On the first story, "previous" only shows a toast; on the last story, "next" does the
        // same.
        click(f, R.id.previous_view);
        assertEquals("已经是第一个故事啦～", ShadowToast.getTextOfLatestToast());
        click(f, R.id.next_view);
        Backend.idleUntil(() -> f.player.isPlaying() && f.player.audioPath.endsWith("s2.wav"));
        assertEquals("月亮晚安", title(a));
        click(f, R.id.next_view);
        assertEquals("已经是最后一个故事啦～", ShadowToast.getTextOfLatestToast());
        // a failed download is shown, and the story playing goes on
        new FragmentCallbackHandler(f).onCompleted(new IOException("404"), null);
        assertEquals("音频下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(f.player.isPlaying());

        StoryTextFragment t = textPage(a);
        // The text grid is the pager's second page, index 1.
        assertEquals(1, a.pager.getCurrentItem());
        assertEquals("月", ((StoryTextVO) t.adapter.data.get(0)).txt);
        // Cell 2 holds 出; the dialog appears only after 350 ms of looper time, which is why the
        // test advances the clock.
        t.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals("chū", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPinIn)).getText().toString());
        // Tapping a cell pauses the story and speaks the character through the shared
        // TextToSpeech; dismissing the dialog resumes playback.
        assertEquals("出", shadowOf((TextToSpeech) ResponseParser.instance.target).getLastSpokenText());
        assertFalse(f.player.isPlaying());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.player.isPlaying());

        View back = a.findViewById(R.id.ivBack);
        // Back from the text page first returns to page 0 and keeps the activity open; only a
        // second back finishes it.
        back.performClick();
        assertEquals(0, a.pager.getCurrentItem());
        assertFalse(a.isFinishing());
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void textGridHasOneCellPerCharacterWithItsPinyinAndIsReadBackFromTheCache() throws Exception {
        Backend.start();
        // A story is stored locally with its audio path and text path before the screen opens, so
        // the text page loads that text.
        StoryEntity story = new StoryEntity();
        story.audioName = "小兔子找萝卜";
        story.fileName = "/sys/story/s1.wav";
        story.story = "/sys/story/s1.txt";
        ObjectBoxUtil.addAllStory(Collections.singletonList(story));
        StoryTextFragment t = textPage(open());
        // The expected text is read from the file the stub server serves, so the check does not
        // depend on a fixed string.
        String text = new String(Files.readAllBytes(new File("stubs/server/data/files/demo-bucket/sys/story/s1.txt").toPath()), "UTF-8");
        // One cell is made per character, including punctuation; for a punctuation mark the pinyin
        // field holds the mark itself, here ，.
        assertEquals(text.length(), t.adapter.data.size());
        for (int i = 0; i < text.length(); i++) {
            assertEquals(String.valueOf(text.charAt(i)), ((StoryTextVO) t.adapter.data.get(i)).txt);
        }
        String[] expected = {"xiǎo", "tù", "zi"};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((StoryTextVO) t.adapter.data.get(i)).pinyin);
        }
        assertEquals("luó", ((StoryTextVO) t.adapter.data.get(text.indexOf('萝'))).pinyin);
        assertEquals("，", ((StoryTextVO) t.adapter.data.get(text.indexOf('，'))).pinyin);
        // Loading caches the raw text under the story path, and its pinyin under the same key plus
        // "_py".
        assertEquals(text, CustomerStore.readCache(story.story));
        assertEquals(PinyinConverter.toPinyin(text), CustomerStore.readCache(story.story + "_py"));

        // Once both cache entries are overwritten, a reload builds the grid from them. 大象 with "dà
        // xiàng" gives two cells, with the pinyin split by space so that cell 1 is 象/xiàng.
        CustomerStore.saveCache(story.story, "大象");
        CustomerStore.saveCache(story.story + "_py", "dà xiàng");
        t.loadStoryText();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, t.adapter.data.size());
        assertEquals("象", ((StoryTextVO) t.adapter.data.get(1)).txt);
        assertEquals("xiàng", ((StoryTextVO) t.adapter.data.get(1)).pinyin);
    }

    @Test
    public void testActivityOpensAndJoinsItsTextToPinyin() {
        assertTrue(Robolectric.buildActivity(TestActivity.class).setup().get().getWindow().getDecorView().isShown());
        // Chinese characters become toned syllables, while each Latin letter and digit stays a
        // token of its own, all joined by single spaces.
        assertEquals("wǒ ài zhōng wén A B C 1 2 3", PinyinConverter.toPinyin("我爱中文ABC123"));
    }
}
