// Stand-in for OpenInstall's wake-up decoding: the link's query becomes the AppData ("channel"
// its channel, the other parameters its data), given to the callback on the main thread.
package app.deviceinfo;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.task.InstallSession;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class WakeUpDecodeTask implements Runnable {
    final Uri uri;
    final AppWakeUpAdapter callback;

    public WakeUpDecodeTask(InstallSession session, Uri uri, AppWakeUpAdapter callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppData data = new AppData();
        for (String name : uri.getQueryParameterNames()) {
            data.data.put(name, uri.getQueryParameter(name));
        }
        data.channel = data.data.remove("channel");
        new Handler(Looper.getMainLooper()).post(() -> callback.onWakeUp(data));
    }
}
