// Stand-in for androidx.transition's Transition as SwitchAnimatorListener kind 1 ends it (transition is not on the classpath); compile-only.
package app.anim;

public interface TransitionHost {
    void onTransitionEnd();
}
