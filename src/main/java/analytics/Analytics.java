package analytics;

import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerClient;

import java.util.Map;

import device.DeviceInfo;

/**
 * The app's event reporting; config and client are the log upload's (set by SplashActivity).
 */
public class Analytics {
    public static final Analytics instance = new Analytics();
    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public Object customerId;
    public Object config;
    public Object client;

    public void report(Map event) {
        sendLog(event);
    }

    // Adds the device labels, then hands the record to the log upload once SplashActivity has set
    // the client; before that it is only logged.
    public void sendLog(Map record) {
        record.put("installId", deviceInfo.installId);
        record.put("sessionId", deviceInfo.sessionId);
        record.put("appChannel", deviceInfo.appChannel);
        if (client != null) {
            ((LogProducerClient) client).addLog(record);
        } else {
            Log.i("Analytics", String.valueOf(record));
        }
    }
}
