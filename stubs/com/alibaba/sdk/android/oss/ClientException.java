// Stand-in for the Aliyun OSS SDK's client-side failure (no answer from the server).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
