// Stand-in for Aliyun SLS's log client: keeps its settings and writes each log to Logcat; no upload.
package com.aliyun.sls.android.producer;

import android.util.Log;

import java.util.Map;

import upload.UploadCallback;

public class LogProducerClient {
    public final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config, UploadCallback callback) throws LogProducerException {
        this.config = config;
    }

    public void addLog(Map log) {
        Log.i("SLS", config.project + "/" + config.logstore + " " + config.topic + " " + config.tags + " " + log);
    }
}
