/*
 * Runs the work picked by the kind set at construction, casting target to the type that kind
 * expects. Some kinds schedule further runnables on a Handler owned by the target.
 */
package app.task;

import android.view.View;
import android.widget.ImageView;

import com.evvator.xxbaby.ui.act.MatchGameActivity;

import app.audio.AudioPlayerHelper;
import app.common.TargetHolder;
import app.listener.MatchGameCardRunnable;
import app.study.SlidePanel;
import app.study.SoundPlayer;

/**
 * The app's Runnable switch: 18 audio progress tick, 19 match game after a right pick, 20 hide the
 * no-network panel, 22 run the wake-up decode task.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                AudioPlayerHelper player = (AudioPlayerHelper) target;
                // Reposts itself every progressIntervalMs only while playing. Once playback stops
                // the chain ends, and this runnable must be posted again to resume ticks.
                if (player.isPlaying()) {
                    player.handler.postDelayed(this, player.progressIntervalMs);
                }
                return;
            }
            case 19: {
                // Here target is the DispatchClickListener, and its first field holds the
                // activity.
                MatchGameActivity activity = (MatchGameActivity) ((DispatchClickListener) target).first;
                SoundPlayer.getInstance().playSound(1);
                ((ImageView) activity.yesCard.getChildAt(0)).setImageResource(activity.numberImageIds[activity.currentNumber - 1]);
                activity.yesCard.setVisibility(View.VISIBLE);
                // The answer shows for 800 ms, then the cards slide out before the next round.
                TargetHolder holder = new TargetHolder(activity);
                activity.handler.postDelayed(new MatchGameCardRunnable(holder, 0), 800);
                // Both delays count from now, so the second runnable fires 1000 ms after the
                // first. Both share one TargetHolder pointing at the activity.
                activity.handler.postDelayed(new MatchGameCardRunnable(holder, 1), 1800);
                return;
            }
            case 20:
                if (((SlidePanel) target).visible) {
                    ((SlidePanel) target).toggleSlide();
                }
                return;
            // Kind 22 and any unlisted kind run target as a Runnable.
            default:
                ((Runnable) target).run();
        }
    }
}
