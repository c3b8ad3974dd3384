/*
 * Connects list taps and finished audio downloads to an AudioPlayFragment. A tap stores the new
 * index and plays it with playOffset(0). A successful download either reloads the fragment's
 * existing player with the file's path, or builds a player on first use and attaches a
 * RandomSwitchTask as its listener. This handler keeps no state of its own: it reads and writes
 * the shared fragment's fields directly.
 */
package app.story;

import app.audio.AudioPlayerHelper;
import app.net.DownloadCallback;
import adapter.OnItemClickListener;
import toast.ToastUtil;

import java.io.File;

/**
 * Fragment下载与索引回调
 */
public final class FragmentCallbackHandler implements DownloadCallback, OnItemClickListener {

    public final AudioPlayFragment fragment;

    public FragmentCallbackHandler(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int newIndex) {
        // 更新当前索引
        fragment.currentIndex = newIndex;
        //播放当前项
        fragment.playOffset(0);
        // (4 - 1) is 3, so only index 4 and above scrolls the story list back to position 0; for
        // example, index 2 leaves the scroll where it is.
        if (fragment.currentIndex > (4 - 1)) {
            fragment.storyList.scrollToPosition(0);
        }
    }

    @Override
    public void onCompleted(Exception exception, Object result) {
        // A failed download brings no file; the failure is shown instead.
        if (exception != null) {
            ToastUtil.show("音频下载失败");
            return;
        }
        if (null != fragment.player) {
            // result is cast to File, so any other result type throws.
            String audioPath = ((File) result).getAbsolutePath();
            // The existing player is stopped first only when it holds a MediaPlayer and its state
            // is not 0. It is then prepared with the new path.
            if (fragment.player.mediaPlayer != null && fragment.player.state != 0) {
                fragment.player.stopPlayback();
            }
            fragment.player.prepare(audioPath);
            return;
        }//准备信息
        // On the first download, a new player is set not to loop, to report progress every 500 ms,
        // and to start on this file.
        fragment.player = new AudioPlayerHelper(fragment.getActivity());
        fragment.player.looping = false;
        fragment.player.progressIntervalMs = 500;
        fragment.player.audioPath = ((File) result).getAbsolutePath();
        fragment.player.togglePlayback();
        //播放监听，随机切换
        fragment.player.listener = new RandomSwitchTask(this);
    }
}
