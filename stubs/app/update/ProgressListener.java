// Stand-in for AppUpdater's UpdateConfig: the download's settings, sent to DownloadService.
package app.update;

import java.io.Serializable;

public class ProgressListener implements Serializable {
    public String url;
    public String savePath;
    public boolean showNotification, showDialog, cancelable, resumable, autoInstall, silentInstall;
    public int requestCode, maxRetry;
    public long maxSize;
}
