// Stand-in for AppUpdater's service connection, used only with a listener or notifier (the app
// sets neither, so it starts DownloadService instead).
package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.task.UpdateBuilder;

public class UpdateServiceConnection implements ServiceConnection {
    public final UpdateBuilder builder;

    public UpdateServiceConnection(UpdateBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
