// Stand-in for AppUpdater's LogUtils, its log helper.
package com.king.app.updater.util;

public final class LogUtils {
    public static String tag() {
        return "AppUpdater";
    }
}
