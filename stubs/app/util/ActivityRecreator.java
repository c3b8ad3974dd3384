// Stand-in for androidx.core's ActivityRecreator reflection handles (TaskRunnable 3, unreached).
package app.util;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method stopMethod;
    public static Method stopFallback;
}
