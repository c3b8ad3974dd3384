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
     * Moves from f toward f2 by fraction f3. f3 is not clamped, so lerp(0, 10, 1.5) gives 15.
     */
    public static float lerp(float f, float f2, float f3) {
        return f + (f3 * (f2 - f));
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2 and pins it to the ends outside that range. For
     * example, 0..100 over 10..20 at 15 gives 50. When f3 equals f4, one of the early returns is
     * always taken, so there is no division by zero.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Only the offset is rounded before i is added. Going from 10 to 13 at 0.5 gives round(1.5) =
     * 2, so the result is 12.
     */
    public static int lerpInt(int i, float f, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
