// Stand-in for Bugly's ANR manager (compile-only).
package com.tencent.bugly.proguard;

public class ay {
    public boolean a(boolean start) {
        return false;
    }

    public boolean a(long time) {
        return false;
    }

    public void a(long time, String tracePath) {
    }
}
