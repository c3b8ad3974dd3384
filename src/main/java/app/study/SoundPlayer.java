/*
 * Plays short sound effects through one shared SoundPool. loadSounds must run before playSound,
 * because the pool stays null until then; it loads two raw sounds and attaches a load listener.
 * playSound scales the volume to the current music stream.
 */
package app.study;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;

public final class SoundPlayer {
    public SoundPool soundPool;

    public static SoundPlayer instance = null;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            SoundPlayer soundPlayer = new SoundPlayer();
            soundPlayer.soundPool = null;
            instance = soundPlayer;
        }
        return instance;
    }

    public void loadSounds(Context appContext) {

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        AudioAttributes audioAttributes = builder.setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        SoundPool.Builder builder2 = new SoundPool.Builder();
        //设置最多可容纳16个音频流，设置音频流的合适的属性
        soundPool = builder2.setMaxStreams(16)
                .setAudioAttributes(audioAttributes)
                .build();

        // The last argument is the priority. The returned sample ids are not kept, so callers
        // supply the id to playSound.
        soundPool.load(appContext, R.raw.s_yes, 1);
        soundPool.load(appContext, R.raw.s_err, 2);

        SoundLoadCompleteListener OnLoadCompleteListener = new SoundLoadCompleteListener();
        soundPool.setOnLoadCompleteListener(OnLoadCompleteListener);
    }

    public void playSound(int soundId) {
        AudioManager mgr = (AudioManager) BaseApp.instance.getSystemService(Context.AUDIO_SERVICE);
        float streamMaxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //返回当前AudioManager 对象的音乐音量
        float volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC) / streamMaxVolume;
        if(volume < 0.3f){
            volume = 0.3f;
        }
        // Same volume on both channels, priority 0, no looping, normal rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

}
