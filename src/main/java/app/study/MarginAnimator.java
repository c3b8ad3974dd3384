/*
 * Moves two views together during a ValueAnimator. On each frame, both left margins become the
 * left view's starting margin plus the current animated value. Both views must have
 * FrameLayout.LayoutParams and the animator must produce Integer values, or the casts throw.
 */
package app.study;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class MarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View leftView;
    public final View rightView;
    /**
     * Never reset after the first frame. If this listener is reused for a second run, it offsets
     * from the starting margin of the first run.
     */
    public int baseMargin;

    public MarginAnimator(View left, View right) {
        leftView = left;
        rightView = right;
        // Not read yet: the first frame reads it, even when the margin is 0.
        baseMargin = Integer.MIN_VALUE;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) leftView.getLayoutParams();
        if (baseMargin == Integer.MIN_VALUE) baseMargin = leftParams.leftMargin; // 第一次用左的原始margin
        int offset = (Integer) animation.getAnimatedValue();
        // Example: a starting margin of 20 and an animated value of -50 set both views' leftMargin
        // to -30.
        leftParams.leftMargin = baseMargin + offset;
        leftView.setLayoutParams(leftParams);
        FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) rightView.getLayoutParams();
        rightParams.leftMargin = baseMargin + offset;   // 右按左的覆写
        rightView.setLayoutParams(rightParams);
    }
}
