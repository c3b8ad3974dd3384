/*
 * Dims two views to 30% opacity when the animator it listens to finishes, in either direction. The
 * start callback adds nothing to the default.
 */
package app.study;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeListener extends AnimatorListenerAdapter {
    public final View firstView;
    public final View secondView;

    public FadeListener(View first, View second) {
        this.firstView = first;
        this.secondView = second;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
        // Alpha is set directly, not animated, so both views jump to 0.3 at the end whatever value
        // the animation left them at.
        this.firstView.setAlpha(0.3f);
        this.secondView.setAlpha(0.3f);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        super.onAnimationStart(animator, isReverse);
    }
}
