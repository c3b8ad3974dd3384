// Stand-in for Bugly's ANR trace reader (compile-only): no trace is read.
package com.tencent.bugly.crashreport.crash.anr;

public class TraceFileHelper {
    public static a_2 readFirstDumpInfo(String path, boolean all) {
        return null;
    }

    // One dump's info; c is its time.
    public static class a_2 {
        public long c;
    }
}
