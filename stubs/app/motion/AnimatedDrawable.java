// Stand-in for AnimatedVectorDrawableCompat as SwitchAnimatorListener kind 2 reads it (its callback list is package-private in the real class); compile-only.
package app.motion;

import android.graphics.drawable.Drawable;

import java.util.Collection;

public abstract class AnimatedDrawable extends Drawable {
    public Collection callbacks;
}
