/*
 * Wraps one MediaPlayer in a five-value state machine and ties playback to audio focus. prepare()
 * loads a path asynchronously. onPrepared() then requests focus and starts the player only if
 * focus is granted. startPlayback() posts progressTask on the main-thread handler, and pausing or
 * stopping gives focus back and removes that task. The int state field, not the player, decides
 * which calls act, so every transition must update it; togglePlayback() picks its next step from
 * it.
 */
package app.audio;

import app.playback.SwitchTask;
import app.task.DispatchRunnable;
import app.util.AudioFocusHelper;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

public final class AudioPlayerHelper implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Values for state: only PLAYING counts for isPlaying(), and PREPARING blocks a start while
     * prepareAsync() is still pending.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    public MediaPlayer mediaPlayer;
    public final AudioManager audioManager;
    /**
     * Rebuilt on each API 26+ focus request and kept so that pause and stop can abandon that same
     * request.
     */
    public AudioFocusRequest focusRequest;
    public final Handler handler;
    /**
     * Posted after each start and removed on pause, stop and completion.
     */
    public final DispatchRunnable progressTask;
    public String audioPath;
    public boolean looping;
    public SwitchTask listener;
    public int state = STATE_IDLE;
    /**
     * Delay in milliseconds between starting playback and the first run of progressTask.
     */
    public int progressIntervalMs = 1000;

    public AudioPlayerHelper(FragmentActivity activity) {
        super();
        this.progressTask = new DispatchRunnable(this, 18);
        this.handler = new Handler(Looper.getMainLooper());
        this.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
    }

    /**
     * audioPath is stored before the empty check, so a rejected path still replaces the old one.
     * reset() lets the same player be reloaded from any earlier state. state becomes PREPARING
     * only after prepareAsync() returns, so an IOException from setDataSource() leaves state as it
     * was.
     */
    public final void prepare(String audioPath) {
        this.audioPath = audioPath;
        if(TextUtils.isEmpty(audioPath)) {
            throw new RuntimeException("AudioPlayerHelper======================audio path must not be null");
        }
        try {
            // Recreates the player with the same three listeners if the field was set to null.
            if(this.mediaPlayer == null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                this.mediaPlayer = mediaPlayer;
                mediaPlayer.setOnPreparedListener(this);
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnErrorListener(this);
            }

            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this.audioPath);
            this.mediaPlayer.setLooping(this.looping);
            this.mediaPlayer.prepareAsync();
            this.state = AudioPlayerHelper.STATE_PREPARING;
        }
        catch(IOException e) {
            e.printStackTrace();
            SwitchTask listener = this.listener;
            if(listener != null) e.getMessage();
        }
    }

    public final boolean isPlaying() {
        return this.state == AudioPlayerHelper.STATE_PLAYING;
    }

    public final void pausePlayback() {
        if(!this.isPlaying()) return;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if(mediaPlayer != null) mediaPlayer.pause();
        this.state = AudioPlayerHelper.STATE_PAUSED;
        if(Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest focusRequest = this.focusRequest;
            if(focusRequest != null) {
                AudioFocusHelper.abandonFocusRequest(this.audioManager, focusRequest);
            }
        }
        else {
            this.audioManager.abandonAudioFocus(this);
        }

        this.handler.removeCallbacks(this.progressTask);
    }

    /**
     * Chooses by state: PREPARING cancels through stopPlayback(), PLAYING pauses, PAUSED resumes
     * through the focus request, and IDLE or PREPARED reload audioPath with prepare(), which plays
     * again once onPrepared() fires.
     */
    public final void togglePlayback() {
        if(this.state == AudioPlayerHelper.STATE_PREPARING) {
            this.stopPlayback();
        }
        else if(this.isPlaying()) {
            this.pausePlayback();
        }
        else {
            int currentState = this.state;
            if(currentState == AudioPlayerHelper.STATE_PAUSED) {
                if(currentState != AudioPlayerHelper.STATE_IDLE && currentState == AudioPlayerHelper.STATE_PAUSED) {
                    this.requestFocusAndPlay();
                }
            }
            else {
                this.prepare(this.audioPath);
            }
        }
    }

    /**
     * Does nothing while preparing or already playing. On API 26 and up the first block always
     * returns, so the legacy request below runs only on older versions.
     */
    public final void requestFocusAndPlay() {
        if(this.state == AudioPlayerHelper.STATE_PREPARING || this.isPlaying()) return;
        if(Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest.Builder builder = AudioFocusHelper.focusRequestBuilder().setOnAudioFocusChangeListener(this);
            this.focusRequest = builder.build();
            AudioFocusHelper.checkFocusRequest(this.focusRequest);
            // A delayed grant or a denial leaves the player unstarted.
            switch(this.audioManager.requestAudioFocus(this.focusRequest)) {
                // GRANTED falls through into default, so after starting, the method still returns
                // before the legacy request.
                case AudioManager.AUDIOFOCUS_REQUEST_GRANTED: {
                    this.startPlayback();
                }
                default: {
                    return;
                }
            }
        }

        // Playback starts only on a granted request.
        switch(this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            case AudioManager.AUDIOFOCUS_REQUEST_GRANTED: {
                this.startPlayback();
            }
        }
    }

    /**
     * The isPlaying() guard means that a focus regain while already playing neither restarts the
     * player nor posts a second progressTask.
     */
    public final void startPlayback() {
        if(this.mediaPlayer == null) return;
        if(this.isPlaying()) return;
        this.mediaPlayer.start();
        this.state = AudioPlayerHelper.STATE_PLAYING;
        this.handler.postDelayed(this.progressTask, this.progressIntervalMs);
    }

    /**
     * Focus is abandoned and progressTask removed even when already idle. Only a non-idle player
     * gets stop(), and togglePlayback() then has to go through prepare() again.
     */
    public final void stopPlayback() {
        if(Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest focusRequest = this.focusRequest;
            if(focusRequest != null) {
                AudioFocusHelper.abandonFocusRequest(this.audioManager, focusRequest);
            }
        }
        else {
            this.audioManager.abandonAudioFocus(this);
        }

        this.handler.removeCallbacks(this.progressTask);
        if(this.state == AudioPlayerHelper.STATE_IDLE) return;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if(mediaPlayer != null) mediaPlayer.stop();
        this.state = AudioPlayerHelper.STATE_IDLE;
    }

    @Override  // android.media.AudioManager$OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // -2 and -1 are transient and permanent focus loss, which pause; 1 to 4 are the kinds of
        // focus gain, which resume. Any other value, such as -3 for a loss that allows ducking,
        // leaves playback unchanged.
        switch(focusChange) {
            case -2:
            case -1: {
                this.pausePlayback();
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                this.startPlayback();
                break;
            }
        }
    }

    @Override  // android.media.MediaPlayer$OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // State goes IDLE before the listener runs, so the listener sees isPlaying() as false. A
        // track that does not loop gives up audio focus as it ends.
        this.state = AudioPlayerHelper.STATE_IDLE;
        // Because state is already IDLE, stopPlayback() here only abandons focus and removes
        // progressTask; it does not call stop() on the player.
        if(!this.mediaPlayer.isLooping()) this.stopPlayback();
        SwitchTask listener = this.listener;
        if(listener != null) listener.onPlaybackFinished();
        this.handler.removeCallbacks(this.progressTask);
        // With state IDLE, isPlaying() is false, so startPlayback() restarts the player and posts
        // progressTask again.
        if(this.mediaPlayer.isLooping()) {
            this.startPlayback();
        }
    }

    @Override  // android.media.MediaPlayer$OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SwitchTask listener = this.listener;
        if(listener != null) listener.getClass();
        // Returning false makes MediaPlayer follow with onCompletion(), which sets state back to
        // IDLE.
        return false;
    }

    @Override  // android.media.MediaPlayer$OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.getDuration();
        // PREPARED must be set before requestFocusAndPlay(), whose guard rejects PREPARING;
        // otherwise playback would never start on its own.
        this.state = AudioPlayerHelper.STATE_PREPARED;
        SwitchTask listener = this.listener;
        if(listener != null) listener.getClass();
        this.requestFocusAndPlay();
    }
}
