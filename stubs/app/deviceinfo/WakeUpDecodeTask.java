// Stand-in for OpenInstall's wake-up decoding: the link's query becomes the WakeUpData ("channel"
// its channel, the other parameters its data), given to the callback on the main thread.
package app.deviceinfo;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.model.WakeUpData;
import app.task.InstallSession;
import app.wakeup.WakeUpCallback;

public class WakeUpDecodeTask implements Runnable {
    final Uri uri;
    final WakeUpCallback callback;

    public WakeUpDecodeTask(InstallSession session, Uri uri, WakeUpCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        WakeUpData data = new WakeUpData();
        for (String name : uri.getQueryParameterNames()) {
            data.data.put(name, uri.getQueryParameter(name));
        }
        data.channel = data.data.remove("channel");
        new Handler(Looper.getMainLooper()).post(() -> callback.onWakeUp(data));
    }
}
