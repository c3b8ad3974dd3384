// Stand-in for Aliyun SLS log upload settings: keeps what it is given.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    public final String endpoint, project, logstore;
    public final Map<String, String> tags = new LinkedHashMap<>();
    public String topic;
    public int dropUnauthorizedLog;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) throws LogProducerException {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setDropUnauthorizedLog(int drop) {
        dropUnauthorizedLog = drop;
    }
}
