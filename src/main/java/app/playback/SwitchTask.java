package app.playback;

/** What AudioPlayerHelper does when a track ends: onPlaybackFinished runs the subclass's run(). */
public abstract class SwitchTask implements Runnable {
    public void onPlaybackFinished() {
        run();
    }
}
