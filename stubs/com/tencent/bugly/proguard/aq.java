// Stand-in for Bugly's broadcast receiver holder (compile-only: nothing builds one).
package com.tencent.bugly.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class aq {
    public static BroadcastReceiver b() {
        return null;
    }

    public static Context b(aq holder) {
        return null;
    }

    public static IntentFilter a(aq holder) {
        return null;
    }
}
