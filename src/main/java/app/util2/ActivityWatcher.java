/*
 * Calls an ActivityDetachListener at most once when the watched activity goes away: at a pause
 * while it is finishing, or else at its destroy. Callbacks may carry any activity, so each handler
 * first compares identity with the watched one, and detach() drops the listener and unregisters
 * the watcher.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

// 监听Activity的生命周期

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Application application;
    public ActivityDetachListener detachListener;

    /**
     * Clearing the listener first means no later callback can fire it. API 29 added per-activity
     * callbacks, so the watcher is removed from the activity there and from its application on
     * older versions.
     */
    public final void detach() {
        this.detachListener = null;
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The listener is told here only if a finishing pause has not already used it up; then the
        // watcher unregisters and forgets the activity.
        if (this.activity != activity) {
            return;
        }
        ActivityDetachListener listener = this.detachListener;
        if (listener != null) {
            listener.onDetach();
        }

        this.detach();
        this.activity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        ActivityDetachListener listener = this.detachListener;
        // A pause fires the listener only when the activity is finishing; an activity that is
        // merely paused comes back. It is told once, so the destroy that follows stays silent.
        if (listener == null || !activity.isFinishing()) {
            return;
        }

        listener.onDetach();
        this.detachListener = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
