// Stand-in for Bugly's internal log (compile-only).
package com.tencent.bugly.proguard;

public class al {
    public static void a(Class owner, String message) {
    }

    public static boolean a(Throwable t) {
        return false;
    }

    public static void c(String message) {
    }

    public static void d(String message) {
    }

    public static void e(String format, Object... args) {
    }
}
