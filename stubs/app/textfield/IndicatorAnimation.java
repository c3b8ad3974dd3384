// Stand-in for a Material text-field animation that SwitchAnimatorListener kind 6 starts; compile-only.
package app.textfield;

import android.animation.Animator;

public abstract class IndicatorAnimation {
    public Animator animator;

    public abstract void prepare();
}
