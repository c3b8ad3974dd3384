package analytics;

import android.util.Log;

import java.util.LinkedList;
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
    public final LinkedList<Map> events = new LinkedList<>();

    public void report(Map event) {
        sendLog(event);
    }

    // Until the log upload is joined, the last 100 records are kept and written to Logcat.
    public void sendLog(Map record) {
        synchronized (events) {
            events.add(record);
            if (events.size() > 100) {
                events.removeFirst();
            }
        }
        Log.i("Analytics", String.valueOf(record));
    }
}
