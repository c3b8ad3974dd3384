/*
 * Pauses the audio page (page 0 of StoryActivity) when the big-text dialog from
 * StoryTextClickCallback.onItemClick appears. The instanceof check skips a missing page or one of
 * another type.
 */
package app.story;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.evvator.xxbaby.ui.act.StoryActivity;

public final class StoryPlayerShowListener implements DialogInterface.OnShowListener {
    public final StoryTextClickCallback owner;

    public StoryPlayerShowListener(StoryTextClickCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // 暂停故事播放
        StoryActivity activity = (StoryActivity) owner.fragment.getActivity();
        Fragment fragment = activity.pages.get(0);
        if (fragment != null && fragment instanceof AudioPlayFragment) {
            ((AudioPlayFragment) fragment).pausePlayer();
        }
    }
}
