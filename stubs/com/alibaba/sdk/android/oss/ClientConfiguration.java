// Stand-in for the Aliyun OSS SDK's client settings (timeouts in ms; the stand-in does not retry).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    public int connectionTimeout;
    public int socketTimeout;
    public int maxRetries;
}
