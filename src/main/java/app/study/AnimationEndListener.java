/*
 * Hides the view it was built for when a view animation ends, and mode chooses how. Modes 0 and 1
 * make the view INVISIBLE, so it keeps its layout space, and mode 2 makes it GONE. ViewAnimTask
 * uses mode 0 after sliding a view out.
 */
package app.study;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class AnimationEndListener
        implements Animation.AnimationListener {
    public final View view;
    public final int mode;

    public AnimationEndListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch(this.mode){
            case 0:
                this.view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // GONE also gives up the view's space in the layout.
                this.view.setVisibility(View.GONE);
                break;
            default:
                // Any other mode (3, SlidePanel) hides the view, then removes it only when its
                // parent is a ViewGroup.
                View overlay = this.view;
                overlay.setVisibility(View.GONE);
                // Both early returns leave the view GONE but still attached.
                if (overlay.getParent() == null) return;
                if (!(overlay.getParent() instanceof ViewGroup)) return;
                ViewGroup vp = (ViewGroup)overlay.getParent();
                vp.removeView(overlay);
        }
    }
}
