// Stand-in for Aliyun SLS's upload-result callback (the stand-in client uploads nothing, so it is never called).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
