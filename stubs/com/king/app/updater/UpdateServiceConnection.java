// Stand-in for AppUpdater's service connection, used only with a callback or notification (the
// app sets neither, so it starts DownloadService instead).
package com.king.app.updater;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class UpdateServiceConnection implements ServiceConnection {
    public final AppUpdater updater;

    public UpdateServiceConnection(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
