/*
 * Playback controls for an AudioPlayFragment: action 0 toggles play and pause, 1 moves to the
 * previous story and any other value to the next, all through playOffset.
 */
package app.story;

import android.view.View;

public final class PagerArrowClickListener implements View.OnClickListener {
    public final AudioPlayFragment fragment;
    public final int action;
    public PagerArrowClickListener(AudioPlayFragment fragment,int action) {
        this.fragment = fragment;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Before the first download there is no player yet, so the toggle does nothing.
                if (null != fragment.player) {
                    fragment.player.togglePlayback();
                }
                break;
            }
            case 1: {
                fragment.playOffset(-1);
                break;
            }
            default: {
                fragment.playOffset(1);
                break;
            }
        }
    }
}
