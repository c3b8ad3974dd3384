/*
 * Grid of animal sounds. Animals cached in ObjectBox are shown at once. Then a request for the
 * speak list, tagged with the version stored in MMKV, is handed to a StoryListCallback together
 * with the cached list. Clicks go to AnimalSpeakCallback. onDestroy tears down speakPlayer's
 * MediaPlayer before the base class finishes.
 */
package com.evvator.xxbaby.ui.act;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;

import app.audio.AudioPlayerHelper;

import app.dialog.MenuItemProvider;

import app.listener.AnimalSpeakCallback;
import app.listener.BaseActivity;

import app.study.OssConfig;

import java.util.List;

import app.story.StoryListCallback;

import http.HttpClient;
import http.HttpRequest;

public class AnimalSpeakActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public MenuItemProvider animalAdapter;
    public AudioPlayerHelper speakPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_speak);
        final RecyclerView cardMenuList = findViewById(R.id.cardMenuList);
        cardMenuList.setLayoutManager(new GridLayoutManager(this, 2));
        animalAdapter = new MenuItemProvider(this, R.layout.item_animal_speak, 2);
        cardMenuList.setAdapter(animalAdapter);
        animalAdapter.itemClickListener = new AnimalSpeakCallback(this);
        List<AnimalSpeakEntity> speakAnimals = ObjectBoxUtil.getAllSpeakAnimals();
        // An empty cache leaves the adapter untouched, so the grid waits for the network reply.
        if(!speakAnimals.isEmpty()) {
            animalAdapter.setList(speakAnimals);
        }

        // decodeLong yields 0 when the key is absent. For example, a first run requests
        // "...getSpeakListV2?version=0".
        long version = MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_ANIMAL_SPEAK");
        HttpRequest request = HttpClient.newRequest(activity);
        request.open("GET", String.format("%s/card/getSpeakListV2?version=%s", OssConfig.apiBaseUrl, version));
        // Receives the same cached list that was shown, along with mode 4.
        request.parseAs(new AnimalSpeakListResponseType()).enqueue(new StoryListCallback(this, 4, speakAnimals));
    }

    @Override
    public final void onDestroy() {
        AudioPlayerHelper player = speakPlayer;
        if(null != player) {
            // The listener is cleared first so that stopping playback triggers no callback into a
            // closing screen.
            player.listener = null;
            player.stopPlayback();
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if(null != mediaPlayer) {
                // reset comes before release, and the field is then set to null so later teardown
                // skips this player.
                mediaPlayer.reset();
                mediaPlayer = player.mediaPlayer;
                mediaPlayer.release();
                player.mediaPlayer = null;
            }
        }

        super.onDestroy();
    }

}
