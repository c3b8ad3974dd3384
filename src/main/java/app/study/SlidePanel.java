/*
 * A panel that slides down into view, or back up out of view, on each toggleSlide call. The
 * visible flag tracks which way the next slide goes.
 */
package app.study;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import m3.LogUtil;

public final class SlidePanel extends ConstraintLayout {

    public AppCompatImageView popImage;

    public AppCompatTextView titleView;

    public AppCompatTextView messageView;

    /**
     * Must be set before toggleSlide, which clears all of its pending callbacks.
     */
    public Handler handler;

    public boolean visible;

    public SlidePanel(Context context) {
        super(context);
    }

    public ImageView getPopImage() {
        return popImage;
    }

    /**
     * 从上到下滑入，或向上滑出
     */
    public final void toggleSlide() {
        handler.removeCallbacksAndMessages(null);
        // Reads 0 if the panel has not been measured yet. A height of 200 slides from -200 to 0
        // when showing.
        int viewHeight = getMeasuredHeight();
        LogUtil.log("showTranslateAnimation " + viewHeight);
        Animation animation;
        if (!visible) {
            this.setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(
                    0, 0,
                    -viewHeight, 0
                    );
        } else {
            animation = new TranslateAnimation(
                    0, 0,
                    0, -viewHeight
            );
            // Only the hiding slide gets an end listener.
            animation.setAnimationListener(new AnimationEndListener(this, 3));
        }
        // Keeps the panel at its end position after the 300 ms slide.
        animation.setFillAfter(true);
        animation.setDuration(300);
        this.startAnimation(animation);
        // Flipped at once, so a toggle during a slide starts the opposite slide.
        visible = !visible;

    }
}
