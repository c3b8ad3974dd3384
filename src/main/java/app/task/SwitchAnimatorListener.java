/*
 * Shares one AnimatorListenerAdapter among several animation owners, picking behaviour by kind and
 * casting owner to the type that kind expects. On end, kind 1 notifies a transition host and
 * detaches itself, and kind 2 reapplies callback hosts' tint lists to an animated drawable. Also
 * on end, kind 3 clears a bottom-view behaviour's current animator, and kind 6 prepares and
 * restarts an indicator animation. On start, kind 2 tints the drawable with each host's colour for
 * its current state. Kind 0 takes no action in any callback, and kind 5 calls
 * KotlinIntrinsics.fail on owner at start and at end.
 */
package app.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

import app.anim.TransitionHost;
import app.file.KotlinIntrinsics;
import app.motion.AnimatedDrawable;
import app.textfield.IndicatorAnimation;
import app.tint.TintCallback;
import app.tint.TintHost;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; it must match owner's class for the cast in each branch.
     */
    public final int kind;
    /**
     * The object the callbacks act on, cast per kind.
     */
    public final Object owner;

    public SwitchAnimatorListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) owner;
                // w and k (the top animator, animating-for-fling) are package-private in appcompat
                // 1.3.1, whose own listener clears them on cancel and on end.
                return;
            default:
                // Kinds other than 0 fall to the adapter, whose callbacks do nothing.
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) owner;
                return;
            case 1:
                ((TransitionHost) owner).onTransitionEnd();
                // Detaching here means a later run of the same animator does not call
                // onTransitionEnd again.
                animation.removeListener(this);
                return;
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable) owner;
                // Iterates a copy, so callbacks that change drawable.callbacks during the loop do
                // not disturb it.
                ArrayList callbacks = new ArrayList(drawable.callbacks);
                int size = callbacks.size();

                for(int index = 0; index < size; ++index) {
                    ColorStateList colorList = ((TintCallback) callbacks.get(index)).host.tintList;
                    if (colorList != null) {
                        // Each host with a non-null tint list applies it in turn, so the last such
                        // host in the list wins.
                        DrawableCompat.setTintList(drawable, colorList);
                    }
                }
                return;
            case 3:
                ((HideBottomViewOnScrollBehavior) owner).currentAnimator = null;
                return;
            case 5:
                KotlinIntrinsics.fail(owner);
                throw null;
            case 6:
                IndicatorAnimation indicator = (IndicatorAnimation) owner;
                indicator.prepare();
                // Restarts the same animator after prepare, so the indicator animation keeps
                // looping while this listener stays attached.
                indicator.animator.start();
                return;
            default:
                ((ExpandableTransformationBehavior) owner).getClass();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable) owner;
                ArrayList callbacks = new ArrayList(drawable.callbacks);
                int size = callbacks.size();

                for(int index = 0; index < size; ++index) {
                    Object obj = callbacks.get(index);
                    TintCallback callback = (TintCallback) obj;
                    TintHost host = callback.host;
                    // Hosts with no tint list are skipped and leave the drawable's tint as it was.
                    ColorStateList colorList = host.tintList;
                    if (colorList != null) {
                        // Uses the colour for the host's current drawable state, falling back to
                        // the list's default colour. End then restores the full state-dependent
                        // list.
                        DrawableCompat.setTint(drawable, colorList.getColorForState(host.drawableState, colorList.getDefaultColor()));
                    }
                }
                return;
            case 5:
                KotlinIntrinsics.fail(owner);
                throw null;
            default:
                super.onAnimationStart(animation);
        }
    }

}
