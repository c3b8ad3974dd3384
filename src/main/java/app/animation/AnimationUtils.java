package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Shared interpolator instances, so callers reuse one object instead of allocating their own.
 */
public abstract class AnimationUtils {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    // The instance is created but not kept.
    static {
        new DecelerateInterpolator();
    }

    /**
     * Moves from startValue toward endValue by fraction. fraction is not clamped, so
     * lerp(0, 10, 1.5) gives 15.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Maps fraction from the range startFraction..endFraction onto startValue..endValue and pins it
     * to the ends outside that range. For example, 0..100 over 10..20 at 15 gives 50. When
     * startFraction equals endFraction, one of the early returns is always taken, so there is no
     * division by zero.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        return fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Only the offset is rounded before startValue is added. Going from 10 to 13 at 0.5 gives
     * round(1.5) = 2, so the result is 12.
     */
    public static int lerpInt(int startValue, float fraction, int endValue) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
