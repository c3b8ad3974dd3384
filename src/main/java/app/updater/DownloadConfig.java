/*
 * Plain holder of download settings and state with public fields and no behavior. It covers the
 * target file, name, url and title, size and progress, notification options and icon, and flags
 * for silent, wifi-only, forced, enabled and delete-on-finish downloads.
 */
package app.updater;

import android.content.Context;

import com.king.app.updater.UpdateConfig;
import com.king.app.updater.notify.INotification;
import com.king.app.updater.service.DownloadService;

import java.io.File;
import java.io.Serializable;

public final class DownloadConfig implements Serializable {
    public File apkFile;
    public Context context;
    public UpdateConfig config;
    public long fileSize;
    public boolean enabled;
    public DownloadService downloadService;
    public int progress;
    public boolean deleteOnFinish;
    public INotification notification;
    public boolean silent;
    public boolean showNotification;
    public boolean forceUpdate;
    public boolean wifiOnly;
    public int notificationIcon;
    public int versionCode;
    public String fileName, url, title;

}
