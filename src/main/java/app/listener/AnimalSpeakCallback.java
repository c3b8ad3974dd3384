/*
 * Plays animal sounds. A tap on a list item downloads that item's audio and records the use and a
 * click event. The download result goes to a fresh instance of this class, which plays the file.
 * The screen's speakPlayer is created on the first successful download and reused after that.
 */
package app.listener;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;
import com.evvator.xxbaby.ui.act.AnimalSpeakActivity;

import java.io.File;

import adapter.OnItemClickListener;
import app.net.DownloadCallback;
import app.audio.AudioPlayerHelper;
import toast.ToastUtil;
import w3.AppUtils;

public final class AnimalSpeakCallback implements OnItemClickListener, DownloadCallback {
    public final AnimalSpeakActivity activity;

    public AnimalSpeakCallback(AnimalSpeakActivity animalSpeakActivity) {
        this.activity = animalSpeakActivity;
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        // A failed download brings no file; the failure is shown instead.
        if (exception != null) {
            ToastUtil.show("音频下载失败");
            return;
        }
        File file = (File) obj;
        AnimalSpeakActivity animalSpeakActivity = this.activity;
        AudioPlayerHelper audioPlayerHelper = animalSpeakActivity.speakPlayer;
        if (audioPlayerHelper == null) {
            // On first use it builds a non-looping player that reports progress every 500 ms, then
            // starts it with togglePlayback.
            AudioPlayerHelper newPlayer = new AudioPlayerHelper(animalSpeakActivity.activity);
            animalSpeakActivity.speakPlayer = newPlayer;
            newPlayer.looping = false;
            newPlayer.progressIntervalMs = 500;
            newPlayer.audioPath = file.getAbsolutePath();
            newPlayer.togglePlayback();
            return;
        }
        String absolutePath = file.getAbsolutePath();
        // A reused player is stopped only when it has a media player and a non-zero state. prepare
        // then points it at the newly downloaded file.
        if (!(audioPlayerHelper.mediaPlayer == null || audioPlayerHelper.state == 0)) {
            audioPlayerHelper.stopPlayback();
        }
        audioPlayerHelper.prepare(absolutePath);
    }

    @Override
    public final void onItemClick(int i2) {
        AnimalSpeakActivity animalSpeakActivity = this.activity;
        // Each click gets a fresh callback. i2 must be a valid index into animalAdapter.data.
        AppUtils.downloadAudioFile(animalSpeakActivity.activity, ((AnimalSpeakEntity) animalSpeakActivity.animalAdapter.data.get(i2)).audioUrl, new AnimalSpeakCallback(animalSpeakActivity));
        // Records the use under code 4, just as BaseActivity records code 1 for each screen it
        // opens.
        ObjectBoxUtil.addActivityHot(4);
        AppUtils.reportClickEvent("click_Animal_Speak", ((AnimalSpeakEntity) animalSpeakActivity.animalAdapter.data.get(i2)).audioName, null, null);
    }
}
