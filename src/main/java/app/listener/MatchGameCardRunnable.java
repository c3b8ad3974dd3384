/*
 * Runs match-game steps on the activity held in a TargetHolder. Mode 0 starts a staggered
 * animation on every card; any other mode advances the target number and then starts the next
 * round through showNextRound.
 */
package app.listener;

import androidx.cardview.widget.CardView;

import com.evvator.xxbaby.ui.act.MatchGameActivity;

import app.common.TargetHolder;
import app.study.ViewAnimTask;

public final class MatchGameCardRunnable implements Runnable {

    public final int mode;
    public final TargetHolder holder;


    public MatchGameCardRunnable(TargetHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                {
                    // holder.target must be a MatchGameActivity, or the cast throws.
                    MatchGameActivity activity = (MatchGameActivity) holder.target;
                    CardView[] arr = activity.cardViews;
                    for (int i = 0; i < arr.length; i++) {
                        CardView card = arr[i];
                        // Card i waits i × 300 ms, so four cards start at 0, 300, 600 and 900 ms,
                        // each running a 400 ms ViewAnimTask in mode 1.
                        card.postDelayed(new ViewAnimTask(400L, card, 1), i * 300);
                    }
                    break;
                }
            default:
                {
                    MatchGameActivity activity = (MatchGameActivity) holder.target;
                    // Counts up one per round until it reaches 10, which sets answerLocked.
                    // Nothing here clears it, so every later round draws a random number from 1 to
                    // 10. Example: 9 becomes 10, the lock is set, and 10 is at once replaced by
                    // nextInt(10) + 1.
                    activity.currentNumber++;
                    if (activity.currentNumber >= 10) {
                        activity.answerLocked = true;
                    }
                    if (activity.answerLocked) {
                        activity.currentNumber = activity.random.nextInt(10) + 1;
                    }
                    ((MatchGameActivity)holder.target).showNextRound();
                    break;
                }
        }
    }
}
