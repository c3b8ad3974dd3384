// Stand-in for the OpenInstall SDK (install attribution): keeps its start-up state, no network.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    public static boolean preInited;
    public static boolean initialized;

    public static void preInit(Context context, String appKey) {
        preInited = true;
    }
}
