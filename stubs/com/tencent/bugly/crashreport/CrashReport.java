// Stand-in for Bugly crash reporting: keeps what it is given and logs it, sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    public static String appId, appChannel, userId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
        Log.i("Bugly", "initCrashReport " + appId);
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
        Log.i("Bugly", "setAppChannel " + channel);
    }

    public static void setUserId(String id) {
        userId = id;
        Log.i("Bugly", "setUserId " + id);
    }
}
