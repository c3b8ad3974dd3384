/*
 * Resumes the audio page (page 0 of StoryActivity) when the big-text dialog opened in
 * StoryTextClickCallback.onItemClick closes. Nothing happens if that page is missing or is of
 * another type.
 */
package app.story;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.evvator.xxbaby.ui.act.StoryActivity;

public final class StoryPlayerDismissListener implements DialogInterface.OnDismissListener {
    public final StoryTextClickCallback owner;

    public StoryPlayerDismissListener(StoryTextClickCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 继续故事播放
        StoryActivity activity = (StoryActivity) owner.fragment.getActivity();
        Fragment fragment = activity.pages.get(0);
        if (fragment != null && fragment instanceof AudioPlayFragment) {
            ((AudioPlayFragment) fragment).resumePlayer();
        }
    }
}
