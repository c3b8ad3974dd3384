// Stand-in for a Bugly internal (compile-only): a task and its lock.
package com.tencent.bugly.proguard;

public class ai {
    public static Object a(ai task) {
        return task;
    }

    public static void b(ai task) {
    }
}
