// Stand-in for Aliyun SLS's HTTP helper (compile-only: the stand-in sends nothing).
package com.aliyun.sls.android.producer;

public class LogProducerHttpTool {
    public static void android_http_post(String url, String method, String[] headers, byte[] body) {
    }
}
