// Stand-in for Bugly's init options (compile-only: TaskRunnable's Bugly kinds are not reached).
package com.tencent.bugly;

public class BuglyStrategy {
}
