// Stand-in for AppUpdater's UpdateConfig: the download's settings, sent to DownloadService.
package com.king.app.updater;

import java.io.Serializable;

public class UpdateConfig implements Serializable {
    public String url;
    public String savePath;
    public boolean showNotification, showDialog, cancelable, resumable, autoInstall, silentInstall;
    public int requestCode, maxRetry;
    public long maxSize;
}
