/*
 * Launch screen that gates SDK start-up on the user's agreement: onCreate either runs initSdks at
 * once when the stored AGREE flag is true, or shows a non-cancelable agreement dialog whose
 * buttons report to a shared ResponseParser. initSdks sets up crash reporting, OpenInstall
 * attribution and Aliyun log upload, and records first-install and launch events. It then replays
 * the launching intent through onNewIntent before opening MainActivity. onNewIntent decodes
 * wake-up links on a background executor, but only once OpenInstall is marked initialized.
 */
package com.evvator.xxbaby.ui.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import app.deviceinfo.InstallConfig;
import app.deviceinfo.InstallWorkers;
import app.deviceinfo.Logger;
import app.deviceinfo.TaskExecutors;
import app.deviceinfo.WakeUpDecodeTask;
import app.dialog.ConfirmClickListener;
import app.dialog.PrivacySpan;
import app.dialog.ScaleFocusDialog;
import app.listener.BaseActivity;
import app.listener.WakeUpHandler;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.study.SpanTextBuilder;
import app.task.DispatchRunnable;
import app.task.InstallSession;

import app.util2.ApkUtils;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.fm.openinstall.OpenInstall;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;

import meta.MetaDataReader;


import events.PostQueue;

import install.InstallSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.jalvovia.ResponseParser;

import upload.UploadCallback;

import w3.AppUtils;

public class SplashActivity extends BaseActivity {

  /**
   * State code passed for the cancel button; the confirm button passes 1.
   */
  public static final int DEFAULT_STATE = 0;

  /**
   * Receives wake-up decode results; cleared in onDestroy.
   */
  public WakeUpHandler wakeUpCallback = new WakeUpHandler();

  /**
   * Starts crash reporting, install attribution and log upload, then opens MainActivity. onCreate
   * calls this only when the AGREE flag is set.
   */
  public final void initSdks() {
    // The channel is shared by crash reports and, later, InstallConfig.
    String channel = ApkUtils.getChannel(BaseApp.instance);
    String customerId = (String) Analytics.instance.customerId;
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    CrashReport.setAppChannel(BaseApp.instance, channel);
    CrashReport.setUserId(customerId);
    InstallConfig.INSTANCE.pbEnabled = false;
    Context context = getApplicationContext();
    InstallSource callback = InstallSource.create();

    Object appKeyVal = MetaDataReader.readMetaData(context, "com.openinstall.APP_KEY");
    String appKey = "";
    if (appKeyVal != null) {
      try {
        appKey = String.valueOf(appKeyVal);
      } catch (Exception ignored) {
      }
    }

    if (TextUtils.isEmpty(appKey)) {
      // An empty or missing manifest app key aborts initialization here, before any OpenInstall
      // state is set.
      throw new IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
    }
    InstallConfig.INSTANCE.installListener = callback;
    WeakReference<Activity> curAct = null;
    if (context instanceof Activity) {
      Activity instance = (Activity) context;
      curAct = new WeakReference<>(instance);
    }
    // Locking on OpenInstall.class keeps the preInit and initialized checks and updates atomic, so
    // the worker is attached at most once even with concurrent callers.
    synchronized (OpenInstall.class) {
      if (!OpenInstall.preInited) {
        // preInit runs here as a fallback when it was not called earlier, with a warning logged.
        Logger.warn(
            "未提前调用 preInit，可能导致统计数据不准确。"
        );
        OpenInstall.preInit(context, appKey);
      }
      if (!OpenInstall.initialized) {
        PostQueue initWorker = InstallWorkers.worker;
        initWorker.attach(curAct);
        // onNewIntent reads this flag; until it is set, wake-up links are only logged and dropped.
        OpenInstall.initialized = true;
      }
    }


    InstallConfig.INSTANCE.channel = channel;

    Context liteContext = getApplicationContext();
    HashMap<String, String> conf = new HashMap<>();
    // Cleared first so that, if building the config throws, Analytics holds no previous config.
    Analytics.instance.config = null;
    try {
      // 这里初始化
      LogProducerConfig logProducerConfig =
              new LogProducerConfig(
                      /* Context             */ liteContext,
                      /* endpoint 所在地域 */ "https://cn-shanghai.log.aliyuncs.com",
                      /* 日志所在项目名 */ "xxbaby",
                      /* 日志 Store 名   */ "xxbaby"
              );
      Analytics.instance.config = logProducerConfig;
      // 设置自定义日志主题
      logProducerConfig.setTopic("baby_topic");
      // 添加自定义标签
      ((LogProducerConfig) Analytics.instance.config).addTag("baby", "baby_tag");
      // 设置是否丢弃未授权日志
      ((LogProducerConfig) Analytics.instance.config).setDropUnauthorizedLog(0);
      // 设置上传回调
      UploadCallback uploadCallback =
              new UploadCallback(Analytics.instance, 6, conf);
      Analytics.instance.client =
              new LogProducerClient((LogProducerConfig) Analytics.instance.config, uploadCallback);
    } catch (LogProducerException e) {
      e.printStackTrace();
      conf.put("LogProducerException", e.getMessage());
      // 发送监控信息
      Analytics.instance.sendLog(conf);
    }

    Log.e("SPLASH", channel + " " + customerId);
    // The INSTALL cache entry marks that the install event was sent, so it is reported once while
    // that entry persists.
    if (TextUtils.isEmpty(CustomerStore.readCache("INSTALL"))) {
      CustomerStore.saveCache("INSTALL", "首次安装");
      AppUtils.reportCustomEvent("install", "首次安装");
    }

    String accessKeyId = CustomerStore.readCache("STUDYACCESS_KEY_ID");
    String accessKeySecret = CustomerStore.readCache("STUDYACCESS_KEY_SECRET");
    // Cached credentials replace OssConfig's static keys only when a cached key id is present;
    // otherwise the existing values stay.
    if (!TextUtils.isEmpty(accessKeyId)) {
      OssConfig.accessKeyId = accessKeyId;
      OssConfig.accessKeySecret = accessKeySecret;
    }

    AppUtils.reportCustomEvent("Splash", "APP启动");
    // A wake-up link arrives as the intent that started the splash; decoded now that the SDKs are up.
    onNewIntent(getIntent());
    openActivity(MainActivity.class);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    MMKV mmkv = MMKV.defaultMMKV();
    // When the AGREE flag is set, SDKs start and the splash closes at once; otherwise the agreement
    // dialog is shown first.
    if (mmkv.decodeBool("AGREE")) {
      initSdks();
      finish();
    } else {
      // One ResponseParser instance handles both dialog buttons; the ConfirmClickListener state, 0
      // or 1, tells cancel from confirm.
      ResponseParser callback = new ResponseParser(this, 22);

      ScaleFocusDialog agreementDialog = new ScaleFocusDialog(this, 0);
      agreementDialog.setContentView(R.layout.splash_dialog);
      // Neither outside touches nor the back key close the dialog, so a button choice is required.
      agreementDialog.setCanceledOnTouchOutside(false);
      agreementDialog.setCancelable(false);
      TextView agreementTextView = agreementDialog.findViewById(R.id.tvAgreement);
      SpanTextBuilder builder = SpanTextBuilder.create(agreementTextView);
      // The agreement line is built in order: each setText segment is followed by its color and,
      // for the three titles, a PrivacySpan keyed 2, 1 and 0; apply writes the result to
      // tvAgreement.
      builder.setText("查看");
      builder.foreground = ContextCompat.getColor(agreementDialog.getContext(), R.color.color_323232);
      builder.setText("《用户协议》");
      builder.foreground = ContextCompat.getColor(agreementDialog.getContext(), R.color.color_369fff);
      builder.setClickSpan(new PrivacySpan(agreementDialog, 2));
      builder.setText("《隐私政策》");
      builder.foreground = ContextCompat.getColor(agreementDialog.getContext(), R.color.color_369fff);
      builder.setClickSpan(new PrivacySpan(agreementDialog, 1));
      builder.setText("及");
      builder.foreground = ContextCompat.getColor(agreementDialog.getContext(), R.color.color_323232);
      builder.setText("《儿童个人信息保护协议》");
      builder.foreground = ContextCompat.getColor(agreementDialog.getContext(), R.color.color_369fff);
      builder.setClickSpan(new PrivacySpan(agreementDialog, 0));
      builder.apply();

      View cancelBtn = agreementDialog.findViewById(R.id.tvCancel);
      cancelBtn.setOnClickListener(new ConfirmClickListener(agreementDialog, callback, DEFAULT_STATE));
      View confirmBtn = agreementDialog.findViewById(R.id.tvConfirm);
      confirmBtn.setOnClickListener(new ConfirmClickListener(agreementDialog, callback, 1));

      // Both buttons report focus changes to the dialog itself.
      cancelBtn.setOnFocusChangeListener(agreementDialog);
      confirmBtn.setOnFocusChangeListener(agreementDialog);

      agreementDialog.show();
    }

  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Copied to a local so the decode task keeps the handler even if onDestroy later nulls the
    // field.
    final WakeUpHandler callback = wakeUpCallback;


    if (!OpenInstall.initialized) {
      Log.e(
              "OpenInstall",
              String.format("请先调用 init(Context) 初始化")
      );
    } else {
      // Only ACTION_VIEW intents with a URI that has a non-empty host are considered.
      if (intent != null && intent.getData() != null && intent.getAction() != null) {
        String action = intent.getAction();
        Uri uri = intent.getData();
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host) && action.equals(Intent.ACTION_VIEW)) {
          // The host must end with one of Logger.wakeUpHosts; the first match schedules a single
          // decode task and break stops further matching, so one intent yields at most one task.
          for (String top : Logger.wakeUpHosts) {
            if (host.endsWith(top)) {
              PostQueue initWorker = InstallWorkers.worker;
              Logger.debug("decodeWakeUp");
              // Built from the worker's session, the link URI and the captured handler, then run
              // on TaskExecutors.executor.
              WakeUpDecodeTask worker = new WakeUpDecodeTask((InstallSession) initWorker.session, uri, callback);
              TaskExecutors.executor.execute(new DispatchRunnable(worker, 22));
              break;
            }
          }

        }
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Tasks already dispatched keep the handler they captured in onNewIntent.
    wakeUpCallback = null;
  }


}
