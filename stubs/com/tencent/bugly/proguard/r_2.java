// Stand-in for a Bugly internal (compile-only: ViewAnimTask's Bugly mode is not reached).
package com.tencent.bugly.proguard;

public class r_2 {
    public void a(long delay) {
    }

    public void b() {
    }
}
