// Stand-in for the AppUpdater builder: what starts or binds DownloadService.
package app.task;

import android.content.Context;
import android.content.ServiceConnection;

import app.notify.DownloadNotifier;
import app.update.ProgressListener;
import app.update.listener.UpdateListener;

public class UpdateBuilder {
    public Context context;
    public ProgressListener config;
    public Object downloadInfo;
    public UpdateListener updateListener;
    public DownloadNotifier notifier;
    public ServiceConnection connection;
}
