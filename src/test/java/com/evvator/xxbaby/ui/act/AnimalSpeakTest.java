/*
 * Robolectric test of the animal-sounds screen opened from the home screen. The list first shows
 * rows already in the store. After the activity starts, it shows the server's list, which is then
 * stored along with its version. Tapping a row fetches the sound into the app's audio folder and
 * plays it, and a second tap reuses the saved file. The player gives back audio focus when the
 * sound ends and clears itself when the activity is destroyed.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** Animal sounds (job 13) and the sound download cache. */
@RunWith(RobolectricTestRunner.class)
public class AnimalSpeakTest {
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Opens the screen from the home button (created only: no answer delivered yet). */
    static ActivityController<AnimalSpeakActivity> open() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.speakAnimaCard).performClick();
        // The activity is built from the intent that the home screen's click recorded, so it
        // receives the same extras as in the app.
        return Robolectric.buildActivity(AnimalSpeakActivity.class, shadowOf(main).getNextStartedActivity()).create();
    }

    /** Taps a row; the file it plays is made known to the host's MediaPlayer. */
    static File tap(AnimalSpeakActivity a, int row, String name) {
        File file = new File(a.getExternalFilesDir("audio"), name);
        // The shadow MediaPlayer needs media info registered for a source before it can prepare
        // it. The 2000 ms duration set here is what the completion step in the test waits past.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ((RecyclerView) a.findViewById(R.id.cardMenuList)).findViewHolderForAdapterPosition(row).itemView.performClick();
        return file;
    }

    static String name(Object row) {
        return ((AnimalSpeakEntity) row).audioName;
    }

    @Test
    public void showsTheDbListThenTheServerListStoredAndATapPlaysTheSound() throws Exception {
        AnimalSpeakEntity local = new AnimalSpeakEntity();
        local.audioName = "本地";
        ObjectBoxUtil.addAllSpeakAnimals(Collections.singletonList(local));
        ActivityController<AnimalSpeakActivity> c = open();
        AnimalSpeakActivity a = c.get();
        // Only create has run, so the list still holds just the row stored before opening.
        assertEquals("本地", name(a.animalAdapter.data.get(0)));
        // a row with no sound address: the failure is shown
        a.animalAdapter.itemClickListener.onItemClick(0);
        assertEquals("音频下载失败", ShadowToast.getTextOfLatestToast());
        // The server list is awaited only after start, resume and visible. It replaces the local
        // row with four rows.
        c.start().resume().visible();
        Backend.idleUntil(() -> a.animalAdapter.data.size() == 4);
        assertEquals("小猫", name(a.animalAdapter.data.get(0)));
        // The server rows are also written to the store, the fourth of them being the last.
        assertEquals("小鸟", name(ObjectBoxUtil.getAllSpeakAnimals().get(3)));
        // The list's version, 1, is kept in MMKV under this key.
        assertEquals(1, MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_ANIMAL_SPEAK"));

        File cat = tap(a, 0, "cat.wav");
        // The sound has to be fetched first, so playing is awaited on the looper. The player's
        // path then shows that it was given the cached file.
        Backend.idleUntil(() -> a.speakPlayer != null && a.speakPlayer.isPlaying());
        assertEquals(cat.getAbsolutePath(), a.speakPlayer.audioPath);

        // A second download would overwrite the marker; the saved file is handed over at once.
        Files.write(cat.toPath(), new byte[] {7});
        // The file now holds a one-byte marker, so any second download would change its content.
        tap(a, 0, "cat.wav");
        // This is checked before any looper work, so the player already took the saved file during
        // the tap itself.
        assertEquals(1, a.speakPlayer.state);
        Backend.idleUntil(() -> a.speakPlayer.isPlaying());
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(cat.toPath()));
        // played to its end, the sound gives the audio focus back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Running the looper for 2100 ms passes the 2000 ms duration registered in tap, so
        // completion fires and releases the same focus request the player made.
        assertEquals(a.speakPlayer.focusRequest, shadowOf(a.speakPlayer.audioManager).getLastAbandonedAudioFocusRequest());
        MediaPlayer player = a.speakPlayer.mediaPlayer;
        // Destroying the activity clears the player field and takes the old shadow player to END.
        c.pause().stop().destroy();
        assertNull(a.speakPlayer.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
