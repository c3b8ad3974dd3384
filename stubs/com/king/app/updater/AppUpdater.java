// Stand-in for AppUpdater: what starts or binds DownloadService.
package com.king.app.updater;

import android.content.Context;
import android.content.ServiceConnection;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.notify.INotification;

/**
 * Only fields here; no builder or start().
 */
public class AppUpdater {
    public Context context;
    public UpdateConfig config;
    public Object downloadInfo;
    public UpdateCallback callback;
    public INotification notification;
    public ServiceConnection connection;
}
