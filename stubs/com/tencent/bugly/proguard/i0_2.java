// Stand-in for a Bugly internal (compile-only): holds the ANR manager.
package com.tencent.bugly.proguard;

public class i0_2 {
    public ay b;
}
