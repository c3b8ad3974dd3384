// Stand-in for the inlined debug-log helper SlidePanel calls.
package m3;

import android.util.Log;

public final class LogUtil {
    public static void log(String message) {
        Log.d("LogUtil", message);
    }
}
