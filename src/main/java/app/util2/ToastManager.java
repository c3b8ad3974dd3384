/*
 * Keeps currentActivity pointing at the activity most recently created or resumed, and clears it
 * when that activity is destroyed.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the activity in front, where toasts are shown.
 */
public class ToastManager implements Application.ActivityLifecycleCallbacks {
    /**
     * getInstance returns this shared instance. The constructor does not store kind, so every
     * instance tracks the same way.
     */
    private static final ToastManager instance = new ToastManager(0);
    public Activity currentActivity;

    // kind 1 is BaseApp's second registration (API 29+); it tracks the same way.
    public ToastManager(int kind) {
    }

    public static ToastManager getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as on resume, so an activity can be found before its first resume.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroying the tracked activity clears the field, so destroying an older activity
        // leaves the current one in place. Clearing means no destroyed Activity is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
