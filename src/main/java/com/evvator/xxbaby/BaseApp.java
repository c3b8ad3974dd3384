/*
 * Starts the app process and sets up the shared services that the rest of the code reads through
 * static fields. attachBaseContext runs first and installs multidex only when the VM cannot load
 * several dex files itself. onCreate then initialises MMKV and the toast helpers, opens the
 * ObjectBox store into boxStore, configures logging, a listener and TLS on the HTTP client, and
 * requires the OpenInstall app key. It finishes by filling the install, session and channel fields
 * of Analytics.deviceInfo. instance and boxStore stay null until onCreate runs, so any code that
 * uses them must run after it.
 */
package com.evvator.xxbaby;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.databases.entity.MyObjectBox;

import analytics.Analytics;
import app.util2.ApkUtils;
import apputil.ToastStyle;
import app.util2.ToastManager;
import app.util2.ToastRequest;
import device.DeviceInfo;
import http.HttpClient;
import httpoptions.TlsSettings;
import com.fm.openinstall.OpenInstall;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import meta.MetaDataReader;
import androidx.multidex.MultiDex;
import app.study.CustomerStore;
import app.study.DefaultListener;

public class BaseApp extends Application {
    
    /**
     * Assigned at the top of onCreate; ApkUtils.getChannel reads it at the end of the same method.
     */
    public static BaseApp instance;
    /**
     * The single store that every ObjectBoxUtil method dereferences, so those helpers fail until
     * onCreate has reached the assignment below.
     */
    public static BoxStore boxStore;
    /**
     * Registered as lifecycle callbacks only on Android Q or later, as the last step of onCreate.
     */
    public final ToastManager lifecycleCallbacks = new ToastManager(1);
    
    
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        // A VM with native multidex loads the secondary dex files itself, so nothing is patched
        // here.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    // A test Context can throw here. The exception is treated as "no info" and
                    // installation is skipped instead of aborting.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Patches the class loader from the APK path in sourceDir, using dataDir as the
                // working location.
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown unchecked, which stops startup rather than
                // continuing with classes missing.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Must precede any MMKV read or write. The returned root directory is only printed.
        String mmkvRoot = MMKV.initialize(this);
        System.out.println("mmkv root: " + mmkvRoot);
        // 初始化一些工具
        ToastStyle toastStyle = ApkUtils.toastStyle;
        // This runs only when one of the three helpers is unset. An existing toastStyle is kept
        // rather than replaced.
        if (ApkUtils.application == null || ApkUtils.toastRequest == null || toastStyle == null) {
            ApkUtils.application = this;
            ToastManager toastManager = ToastManager.getInstance();
            registerActivityLifecycleCallbacks(toastManager);
            ToastRequest toastRequest = new ToastRequest();
            ApkUtils.toastRequest = toastRequest;
            toastRequest.context = ApkUtils.application;
            ApkUtils.toastStyle = toastStyle == null ? new ToastStyle() : toastStyle;
        }
        BoxStoreBuilder builder = MyObjectBox.builder();
        Object context;
        try {
            // The context is obtained and passed by reflection because builder.context is typed as
            // Object.
            context = getClass().getMethod("getApplicationContext").invoke(this);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        builder.context = context;
        // A default location is derived only when the builder has neither a directory nor a base
        // directory set.
        if (builder.directory == null && builder.baseDirectory == null && context != null) {
            File filesDir;
            try {
                Method getFilesDir = context.getClass().getMethod("getFilesDir");
                filesDir = (File) getFilesDir.invoke(context);
                // A null result from getFilesDir is retried exactly once before the null check
                // below throws.
                if (filesDir == null) {
                    System.err.println("getFilesDir() returned null - retrying once...");
                    filesDir = (File) getFilesDir.invoke(context);
                }
            } catch (Exception e) {
                throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                        e);
            }
            if (filesDir == null) {
                throw new IllegalStateException("Android files dir is null");
            }
            if (!filesDir.exists()) {
                throw new IllegalStateException("Android files dir does not exist");
            }
            File baseDir = new File(filesDir, "objectbox");
            if (!baseDir.exists()) {
                // The result of mkdir is not read; the exists check that follows decides success.
                baseDir.mkdir();
                if (!baseDir.exists()) {
                    String message = "Could not init Android base dir at " + baseDir.getAbsolutePath();
                    throw new RuntimeException(message);
                }
            }
            if (!baseDir.isDirectory()) {
                String message = "Android base dir is not a dir: " + baseDir.getAbsolutePath();
                throw new RuntimeException(message);
            }
            builder.baseDirectory = baseDir;
        }
        if (builder.directory == null) {
            File baseDirectory = builder.baseDirectory;
            // For a files dir F, the store ends up at F/objectbox/objectbox, because baseDir
            // already ends in "objectbox".
            builder.directory = baseDirectory != null ? new File(baseDirectory, "objectbox") : new File("objectbox");
        }
        // Opening failures propagate out of onCreate, so the HTTP, OpenInstall and device setup
        // below never run.
        boxStore = new BoxStore(builder);
        HttpClient loggingConfig = (HttpClient) HttpClient.getInstance(this).loggingHolder.config;
        loggingConfig.tag = "HttpLog";
        loggingConfig.level = Log.DEBUG;
        HttpClient httpClient = HttpClient.getInstance(this);
        DefaultListener listener = new DefaultListener();
        httpClient.clientHolder.addListener(listener);
        TlsSettings clientConfig = (TlsSettings) HttpClient.getInstance(this).clientHolder.config;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments make the JDK use its default key managers, trust managers and random
            // source.
            sslContext.init(null, null, null);
            clientConfig.sslContext = sslContext;
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            // On failure only the stack trace is printed and sslContext keeps its previous value.
            e.printStackTrace();
        }
        clientConfig.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        
        Object appKeyValue = MetaDataReader.readMetaData(this, "com.openinstall.APP_KEY");
        String key;
        if (appKeyValue != null) {
            try {
                // String.valueOf turns any metadata type into text. For example, an integer key
                // becomes its decimal digits.
                key = String.valueOf(appKeyValue);
            } catch (Exception e) {
                key = "";
            }
        } else {
            key = "";
        }
        // A missing or empty manifest key stops startup here, before OpenInstall is initialised.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
        // Reached only with a non-empty key, because an empty one throws just above.
        OpenInstall.preInit(this, key);
        // 配置关键信息
        DeviceInfo deviceInfo = Analytics.deviceInfo;
        // 读取
        String installId = CustomerStore.readCache("INSTALL_ID");
        // 当前无安装码
        if (TextUtils.isEmpty(installId)) {
            // Created once and saved to the cache, so later launches reuse the same install ID.
            // The session ID below is new on every process start.
            installId = UUID.randomUUID().toString();
            CustomerStore.saveCache("INSTALL_ID", installId);
        }
        deviceInfo.installId = installId;
        // 会话ID(不持久化储存)
        deviceInfo.sessionId = UUID.randomUUID().toString();
        // Uses the static instance assigned at the start of onCreate.
        deviceInfo.appChannel = ApkUtils.getChannel(instance);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
