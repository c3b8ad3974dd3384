// Stand-in for OpenInstall's log, and the link hosts it decodes wake-ups for.
package app.deviceinfo;

import android.util.Log;

public final class Logger {
    public static final String[] wakeUpHosts = {"openinstall.io", "openlink.cc"};

    public static void warn(String message) {
        Log.w("OpenInstall", message);
    }

    public static void debug(String message) {
        Log.d("OpenInstall", message);
    }
}
