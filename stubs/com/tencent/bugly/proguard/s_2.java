// Stand-in for Bugly's init step (compile-only).
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class s_2 {
    public static void b(Context context, BuglyStrategy strategy) {
    }
}
