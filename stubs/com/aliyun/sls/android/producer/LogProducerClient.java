// Stand-in for Aliyun SLS's log client: keeps its settings and the logs it is given, writes each to Logcat; no upload.
package com.aliyun.sls.android.producer;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    public final LogProducerConfig config;
    public final List<Map> logs = Collections.synchronizedList(new ArrayList<>());

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        this.config = config;
    }

    public void addLog(Map log) {
        logs.add(log);
        Log.i("SLS", config.project + "/" + config.logstore + " " + config.topic + " " + config.tags + " " + log);
    }
}
