// Stand-in for AppUpdater's log helper.
package app.log;

public final class LogUtil {
    public static String tag() {
        return "AppUpdater";
    }
}
