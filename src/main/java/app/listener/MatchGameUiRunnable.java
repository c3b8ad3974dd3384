/*
 * Plays the visible match-game transitions on the activity passed in, using ApkUtils slide and
 * fade helpers for the car and hint and ViewAnimTask for the cards.
 */
package app.listener;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.evvator.xxbaby.ui.act.MatchGameActivity;

import app.study.ViewAnimTask;
import app.util2.ApkUtils;

/**
 * Match-game UI steps chosen by mode. Mode 0 staggers the card animations, mode 1 slides in the
 * car and hint, and any other mode fades the hint out.
 */
public final class MatchGameUiRunnable implements Runnable {

    public final int mode;
    public final MatchGameActivity activity;


    public MatchGameUiRunnable(MatchGameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // 卡片显示动画
                {
                    CardView[] arr = activity.cardViews;
                    for (int i = 0; i < arr.length; i++) {
                        CardView card = arr[i];
                        // Uses the same 300 ms stagger, but each card runs a 600 ms ViewAnimTask
                        // in mode 0. For example, the third card (i = 2) starts at 600 ms.
                        card.postDelayed(new ViewAnimTask(600L, card, 0), i * 300);
                    }
                    break;
                }
            case 1:
                {
                    // 小车动画
                    ApkUtils.slideIn(380L, activity.carLayout);
                    // 闪现答案
                    activity.yesCard.setVisibility(View.INVISIBLE);
                    // The hint reads currentNumber at this moment, so the number must already be
                    // updated for the round or the hint shows the old value.
                    activity.hintText.setVisibility(View.VISIBLE);
                    activity.hintText.setText(String.format("找到数量为 %s 的卡片", activity.currentNumber));
                    ApkUtils.slideIn(300L, activity.hintText);
                    break;
                }
            default:
                // 提示
                ApkUtils.fadeOut(1000L, activity.hintText);
                break;
        }
    }
}
