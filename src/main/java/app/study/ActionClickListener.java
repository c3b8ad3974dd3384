package app.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.PromptDialog;
import app.file.KotlinIntrinsics;
import app.log.LogUtil;
import app.task.UpdateBuilder;
import app.update.ProgressListener;
import app.update.UpdateServiceConnection;
import app.util.NotificationHelper;
import app.util2.ApkUtils;
import com.king.app.updater.service.DownloadService;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

/**
 * For actions 0 and 1, payload is a StudyCardEntity and extra is the View to fade. For any other
 * action, payload is a Context, extra is the URL and dialog is a PromptDialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object extra;
    public final Object dialog;
    public final Object payload;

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
        UpdateBuilder updateBuilder;
        switch(this.action){
            case 0:
                StudyCardEntity studyCardEntity = (StudyCardEntity)this.payload;
                // The result is recorded first, then clicked is set. The adapters hide the
                // question card on rebind when clicked is true.
                ObjectBoxUtil.addSuccessStudyCard(studyCardEntity.id);
                ApkUtils.fadeOut(300L, (View)this.extra);
                studyCardEntity.clicked = true;
                break;
            case 1:
                StudyCardEntity studyCardEntity1 = (StudyCardEntity)this.payload;
                ObjectBoxUtil.addErrorStudyCard(studyCardEntity1.id);
                ApkUtils.fadeOut(300L, (View)this.extra);
                studyCardEntity1.clicked = true;
                break;
            default:
                // The dialog is dismissed only after the service is started or bound. An exception
                // on the way leaves it open.
                context = (Context)this.payload;
                url = (String)this.extra;
                updateBuilder = new UpdateBuilder();
                updateBuilder.context = context;
                // Config: notification and dialog on, up to 3 retries, resumable, no size cap
                // (-1), auto install, not silent. Request code 102 is reused for the permission
                // request below.
                ProgressListener progressListener = new ProgressListener();
                progressListener.showNotification = true;
                progressListener.showDialog = true;
                progressListener.requestCode = 102;
                progressListener.cancelable = true;
                progressListener.maxRetry = 3;
                progressListener.resumable = true;
                progressListener.maxSize = -1L;
                progressListener.autoInstall = true;
                progressListener.silentInstall = false;
                updateBuilder.config = progressListener;
                progressListener.url = url;
                // A null or empty URL throws here, before any permission request or service start.
                if (TextUtils.isEmpty(url)) {
                    throw new IllegalArgumentException("Url must not be empty.");
                }
                // Permissions are requested only for an Activity with a save path set. The request
                // is asynchronous, so the download below starts without waiting for the answer.
                if (updateBuilder.context instanceof Activity && !TextUtils.isEmpty(updateBuilder.config.savePath)) {
                    Activity activity = (Activity)updateBuilder.context;
                    int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                    int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    }
                }
                // Disabled notifications only produce a warning. The download still goes ahead.
                if (updateBuilder.config.showNotification && !new NotificationHelper(updateBuilder.context).manager.areNotificationsEnabled()) {
                    Log.w(LogUtil.tag(), "Notification permission is not enabled.");
                }
                Context context1 = updateBuilder.context;
                Intent intent = new Intent(context1, DownloadService.class);
                KotlinIntrinsics.prepare(updateBuilder.downloadInfo);
                // With no listener and no notifier, the config travels in the intent and the
                // service is started. Otherwise the builder binds through the application context
                // with BIND_AUTO_CREATE, so callbacks can reach it.
                if (updateBuilder.updateListener == null && updateBuilder.notifier == null) {
                    intent.putExtra("app_update_config", updateBuilder.config);
                    updateBuilder.context.startService(intent);
                } else {
                    updateBuilder.connection = new UpdateServiceConnection(updateBuilder);
                    updateBuilder.context.getApplicationContext().bindService(intent, updateBuilder.connection, Context.BIND_AUTO_CREATE);
                }
                ((PromptDialog)this.dialog).dismiss();
        }
    }
}
