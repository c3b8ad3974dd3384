// Stand-in for AppUpdater's download service: downloads the started config's url into the app's
// download folder (or the config's savePath) on a background thread, then stops.
package com.king.app.updater.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.king.app.updater.UpdateConfig;
import com.king.app.updater.util.LogUtils;

public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only url and savePath are read; AppUpdater's own service also shows a notification,
        // retries, resumes and installs the download, which this stub never does.
        UpdateConfig config = (UpdateConfig) intent.getSerializableExtra("app_update_config");
        File dir = config.savePath != null ? new File(config.savePath) : getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, Uri.parse(config.url).getLastPathSegment());
        new Thread(() -> {
            try (InputStream in = new URL(config.url).openStream()) {
                dir.mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                Log.w(LogUtils.tag(), "download failed: " + config.url, e);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
