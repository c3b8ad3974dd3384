// Stand-in for a Bugly internal (compile-only).
package com.tencent.bugly.proguard;

import java.util.List;

public class ag {
    public static void c(List list) {
    }
}
