/*
 * Runs one of three actions when posted. Mode 0 shows the view and slides it in from six of its
 * widths to the right into its own place. Mode 1 slides a visible view six widths to the left and
 * then makes it INVISIBLE through AnimationEndListener. Any other mode, which the second
 * constructor sets, calls b() and then a(delay) on its target. In modes 0 and 1, delay is the
 * animation's length in milliseconds, not a wait.
 */
package app.study;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public final class ViewAnimTask implements Runnable {
    public final long delay;
    public final int mode;
    public final Object target;

    /**
     * Modes 0 and 1 need a View target, because run casts it.
     */
    public ViewAnimTask(long delay, View target, int mode){
        this.mode = mode;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final void run() {
        long animTime;
        switch(this.mode){
            case 0:
                animTime = this.delay;
                View view = (View)this.target;
                view.setVisibility(View.VISIBLE);
                // RELATIVE_TO_SELF makes 6f mean six times the view's own width, so the start
                // point depends on the view's measured size.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 6f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setDuration(animTime);
                translateAnimation.setInterpolator(new LinearInterpolator());
                view.startAnimation(translateAnimation);
                translateAnimation.start();
                break;
            case 1:
                animTime = this.delay;
                View view1 = (View)this.target;
                // A view that is not VISIBLE is left alone. No animation or listener is set, and
                // its visibility does not change.
                if(view1.getVisibility() == View.VISIBLE){
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -6f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f);
                    translateAnimation1.setDuration(animTime);
                    view1.startAnimation(translateAnimation1);
                    translateAnimation1.start();
                    translateAnimation1.setAnimationListener(new AnimationEndListener(view1, 0));
                }
                break;
            default:
                com.tencent.bugly.proguard.r_2 task = (com.tencent.bugly.proguard.r_2)this.target;
                task.b();
                task.a(this.delay);
        }
    }

    /**
     * This constructor always sets mode 2, which run handles in its default branch.
     */
    public ViewAnimTask(com.tencent.bugly.proguard.r_2 target, long delay) {
        this.mode = 2;
        this.target = target;
        this.delay = delay;
    }
}
