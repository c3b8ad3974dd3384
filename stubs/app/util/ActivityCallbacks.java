// Stand-in for androidx.core's ActivityRecreator lifecycle callbacks (TaskRunnable 1/2, unreached).
package app.util;

import android.app.Application;

public abstract class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object callback;
}
