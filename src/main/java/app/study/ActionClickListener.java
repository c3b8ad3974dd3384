/*
 * Handles a click in one of two ways chosen by action. Actions 0 and 1 grade a study card: payload
 * is the StudyCardEntity, extra is the view to fade, and the card id is recorded as a success or
 * an error. Any other action starts an app update download: payload is the Context, extra is the
 * download URL, and dialog is the PromptDialog that is dismissed once the download service is
 * started or bound. Actions 0 and 1 never read dialog.
 */
package app.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.dialog.PromptDialog;
import app.file.KotlinIntrinsics;
import app.util2.ApkUtils;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.UpdateServiceConnection;
import com.king.app.updater.service.DownloadService;
import com.king.app.updater.util.LogUtils;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 records a success, 1 records an error, and any other value
     * starts the update download.
     */
    public final int action;
    public final Object extra;
    public final Object dialog;
    public final Object payload;

    /**
     * The argument order differs from the field order. StudyCardAdapter passes itself as dialog,
     * the card as payload and the question view as extra.
     */
    public ActionClickListener(Object dialog, Object payload, Object extra, int action) {
        this.action = action;
        this.dialog = dialog;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        String url;
        AppUpdater appUpdater;
        switch(this.action){
            case 0:
                StudyCardEntity studyCardEntity = (StudyCardEntity)this.payload;
                ObjectBoxUtil.addSuccessStudyCard(studyCardEntity.id);
                ApkUtils.fadeOut(300L, (View)this.extra);
                // The view fades out over 300 ms. Setting clicked keeps the view GONE when
                // StudyCardAdapter binds this card again.
                studyCardEntity.clicked = true;
                break;
            case 1:
                StudyCardEntity studyCardEntity1 = (StudyCardEntity)this.payload;
                ObjectBoxUtil.addErrorStudyCard(studyCardEntity1.id);
                ApkUtils.fadeOut(300L, (View)this.extra);
                studyCardEntity1.clicked = true;
                break;
            default:
                // These casts throw ClassCastException if a listener built for a card action falls
                // through to this branch.
                context = (Context)this.payload;
                url = (String)this.extra;
                appUpdater = new AppUpdater();
                appUpdater.context = context;
                // Update settings: the notification and dialog are shown, there are up to 3
                // retries, downloads can resume, maxSize -1 sets no size limit, and the app
                // installs automatically but not silently.
                UpdateConfig config = new UpdateConfig();
                config.showNotification = true;
                config.showDialog = true;
                // 102 is also the request code for the storage permission request below, so that
                // result can be matched to this update.
                config.requestCode = 102;
                config.cancelable = true;
                config.maxRetry = 3;
                config.resumable = true;
                config.maxSize = -1L;
                config.autoInstall = true;
                config.silentInstall = false;
                appUpdater.config = config;
                config.url = url;
                // config.url is already set when this check runs. An empty URL throws here, so the
                // service does not start and the dialog is not dismissed.
                if (TextUtils.isEmpty(url)) {
                    throw new IllegalArgumentException("Url must not be empty.");
                }
                // Storage permissions are requested only for an Activity context that has a save
                // path. The request does not block, so the service starts below whether or not the
                // user grants them.
                if (appUpdater.context instanceof Activity && !TextUtils.isEmpty(appUpdater.config.savePath)) {
                    Activity activity = (Activity)appUpdater.context;
                    int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                    int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    }
                }
                // Disabled notifications only log a warning, and the download still goes ahead.
                if (appUpdater.config.showNotification && !NotificationManagerCompat.from(appUpdater.context).areNotificationsEnabled()) {
                    Log.w(LogUtils.tag(), "Notification permission is not enabled.");
                }
                Context context1 = appUpdater.context;
                Intent intent = new Intent(context1, DownloadService.class);
                KotlinIntrinsics.prepare(appUpdater.downloadInfo);
                // With no callback and no notification, the config travels in the intent and the
                // service is started. Otherwise the updater binds through the application context
                // with BIND_AUTO_CREATE, so callbacks can reach it.
                if (appUpdater.callback == null && appUpdater.notification == null) {
                    intent.putExtra("app_update_config", appUpdater.config);
                    appUpdater.context.startService(intent);
                } else {
                    appUpdater.connection = new UpdateServiceConnection(appUpdater);
                    appUpdater.context.getApplicationContext().bindService(intent, appUpdater.connection, Context.BIND_AUTO_CREATE);
                }
                ((PromptDialog)this.dialog).dismiss();
        }
    }
}
