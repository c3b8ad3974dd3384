package app.task;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.sls.android.producer.LogProducerHttpTool;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.StoryTextVO;

import app.bridge.BridgeHost;
import app.bridge.BridgeMessage;
import app.callback.ErrorCallback;
import app.click.BackClickListener;
import app.clip.FlagResult;
import w3.AppUtils;
import app.consumer.MessageConsumer;
import app.dns.LookupListener;
import app.file.KotlinIntrinsics;
import app.holder.CallbackHolder;
import app.listener.TitleWebChromeClient;
import app.nav.Navigator;
import net.jalvovia.ResponseData;
import app.net.ResponseHandler;
import net.jalvovia.ResponseParser;
import bus.EventBus;
import app.parcel.PendingPost;
import app.parcel.PostQueue;
import app.popup.PopupListener;
import app.popup.PopupState;
import app.request.RequestTask;
import app.story.StoryTextFragment;
import app.stream.StreamHolder;
import app.study.CustomerStore;
import app.study.SlidePanel;
import app.text.PinyinConverter;
import app.toast.ToastBase;
import app.util.ActivityCallbacks;
import app.util.ActivityRecreator;
import app.util2.ApkUtils;
import app.util2.ToastCompatMarker;
import app.util2.ToastDefault;
import app.util2.ToastLegacyType;
import app.util2.ToastManager;
import app.util2.ToastNotificationFallback;
import app.util2.ToastParams;
import app.util2.ToastRequest;
import app.util2.ToastWindowCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runnable whose action is selected by {@link #taskId}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Meaning depends on taskId: each branch of run() casts it to a different type, so a value
     * that does not match its taskId fails with ClassCastException when run() executes.
     */
    public final Object primary;
    /**
     * Second argument, also typed per branch; several branches use it as the target or receiver
     * rather than as data.
     */
    public final Object secondary;
    /**
     * Not final. Values 0 to 26 select a branch, and any other value falls through to the default
     * navigation branch.
     */
    public int taskId;

    public TaskRunnable(ToastRequest toastRequest, ToastParams params) {
        // Delegates with taskId 6, so run() builds and shows a toast. The request is primary and
        // the params are secondary.
        this(toastRequest, 6, params);
    }

    @Override
    public final void run() {
        // Every branch ends run(), whether it uses return or break, so exactly one action runs per
        // call.
        switch (this.taskId) {
            case 0: {
                PopupRequest popupRequest = (PopupRequest) this.primary;
                PopupState popupState = popupRequest.state;
                // The dismiss listener is notified first, before any re-show attempt, and even
                // when the anchor is no longer attached.
                if (popupState != null) {
                    PopupListener popupListener = popupState.listener;
                    if (popupListener != null) {
                        popupListener.onDismiss(popupState);
                    }
                }
                View view = (View) popupRequest.anchor;
                // A null window token means the anchor is detached from any window, so nothing is
                // shown and pending is left unchanged.
                if (view != null && view.getWindowToken() != null) {
                    PopupHandle popupHandle = (PopupHandle) this.secondary;
                    if (!popupHandle.isShowing()) {
                        // A handle that is not showing and has no window is neither shown nor
                        // recorded as pending.
                        if (popupHandle.window != null) {
                            ((PopupHandle) this.secondary).show(0, 0, false, false);
                            popupRequest.pending = (PopupHandle) this.secondary;
                        }
                    } else {
                        popupRequest.pending = (PopupHandle) this.secondary;
                    }
                }
                // Cleared on every path through this branch, including when the anchor is gone.
                popupRequest.timer = null;
                return;
            }
            // Stores primary as the callback object on the secondary ActivityCallbacks instance.
            case 1: {
                ((ActivityCallbacks) this.secondary).callback = this.primary;
                return;
            }
            // Removes the primary callbacks from the Application in secondary, so they receive no
            // further activity lifecycle events.
            case 2: {
                ((Application) this.secondary).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.primary);
                return;
            }
            case 3: {
                RuntimeException runtimeException = null;
                try {
                    // Invokes the stop method reflectively on secondary with primary as its
                    // argument. The three-argument form with a reason string is preferred, and the
                    // two-argument fallback is used only when stopMethod is null.
                    if (ActivityRecreator.stopMethod != null) {
                        ActivityRecreator.stopMethod.invoke(this.secondary, this.primary, false, "AppCompat recreation");
                    } else {
                        // Errors that are not RuntimeException are only logged below, so run()
                        // returns normally after them.
                        ActivityRecreator.stopFallback.invoke(this.secondary, this.primary, false);
                    }
                }
                catch (RuntimeException e) {
                    runtimeException = e;
                }
                catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                // Only an exception whose class is exactly RuntimeException and whose message
                // starts with "Unable to stop" is rethrown. Subclasses such as
                // IllegalArgumentException, or other messages, are swallowed without logging.
                if (runtimeException != null && runtimeException.getClass() == RuntimeException.class
                        && runtimeException.getMessage() != null
                        && runtimeException.getMessage().startsWith("Unable to stop")) {
                    throw runtimeException;
                }
                break;
            }
            case 4: {
                // Passes the primary string array and an empty body with method "GET" to the
                // URL-like string in secondary.
                LogProducerHttpTool.android_http_post((String)this.secondary, "GET", (String[])this.primary, new byte[0]);
                break;
            }
            case 5: {
                KotlinIntrinsics.process(this.secondary);
                break;
            }
            case 6:{
                ToastRequest request = (ToastRequest) this.primary;
                // The previous toast is held only weakly; if it was already collected, there is
                // nothing to cancel.
                ToastBase toast = request.reference != null ? (ToastBase) request.reference.get() : null;
                if (toast != null) {
                    toast.cancel();
                }

                Activity activity = ToastManager.getInstance().currentActivity;
                // Selection order: overlay permission wins, then a live current activity, then
                // version checks. Example: API 28, no overlay permission, current activity null,
                // notifications disabled leads to ToastNotificationFallback.
                if (Settings.canDrawOverlays(request.context)) {
                    toast = new ToastWindowCompat(request.context);
                } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // Exactly API 25 gets the legacy type; the notifications check applies only
                    // below API 29.
                    if (Build.VERSION.SDK_INT == 25) {
                        toast = new ToastLegacyType(request.context);
                    } else if (Build.VERSION.SDK_INT < 29 && !request.context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                        toast = new ToastNotificationFallback(request.context);
                    } else {
                        toast = new ToastDefault(request.context);
                    }
                } else {
                    // A live, non-finishing activity hosts the window toast, rather than the
                    // application context.
                    toast = new ToastWindowCompat(activity);
                }

                boolean isChangeEnabled = false;
                // The compat query runs only for toasts not marked with ToastCompatMarker, on API
                // 30 or higher, and only when the app targets 30 or higher. Otherwise
                // isChangeEnabled stays false.
                if (!(toast instanceof ToastCompatMarker) && Build.VERSION.SDK_INT >= 30 && request.context.getApplicationInfo().targetSdkVersion >= 30) {
                    try {
                        Method method = Class.forName("android.app.compat.CompatChanges").getMethod("isChangeEnabled", long.class);
                        method.setAccessible(true);
                        // The result goes through String.valueOf and parseBoolean, so a null
                        // return becomes "null" and reads as false.
                        isChangeEnabled = Boolean.parseBoolean(String.valueOf(method.invoke(null, 147798919L)));
                    } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                        // Any reflection failure leaves isChangeEnabled false, so the custom view
                        // below is still applied.
                        e.printStackTrace();
                    }
                }
                // The custom text view is only applied while the compat change is not reported as enabled.
                if (!isChangeEnabled) {
                    Context context = request.context;

                    TextView textView = new TextView(context);
                    textView.setId(android.R.id.message);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(-285212673);
                    // 14sp is converted to pixels and set with the PX unit so font scaling is
                    // applied once. Example: a scaled density of 3.0 gives 42px.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, context.getResources().getDisplayMetrics()));
                    // The casts truncate fractional pixels. Example: at density 2.0, 24dp becomes
                    // 48px and 16dp becomes 32px.
                    final int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics());
                    final int paddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
                    textView.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // ARGB fill drawn with 10dp rounded corners behind the text.
                    gradientDrawable.setColor(-1291845632);
                    gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()));
                    textView.setBackground(gradientDrawable);
                    // 3dp elevation gives the text view a shadow above its background.
                    textView.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, context.getResources().getDisplayMetrics()));
                    toast.setView(textView);
                    // Centers the toast with zero offsets and zero margins, replacing any default
                    // position.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setMargin(0.0f, 0.0f);
                }

                // Kept weakly so the next run of this branch can cancel this toast without keeping
                // it alive.
                request.reference = new WeakReference<>(toast);
                // Duration and text come from the ToastParams in secondary. They are applied after
                // the view is set, then the toast is shown.
                toast.setDuration(((ToastParams) this.secondary).duration);
                toast.setText(((ToastParams) this.secondary).text);
                toast.show();
                return;
            }
            // Delivers the ResponseData in secondary to the handler in primary.
            case 7: {
                ((ResponseHandler) this.primary).handle((ResponseData) this.secondary);
                return;
            }
            // Success path: the addresses are passed with a null exception. The third argument is
            // null in both lookup branches.
            case 8: {
                ((LookupListener) ((CallbackHolder) this.primary).callback).onLookup(null, (InetAddress[]) this.secondary, null);
                return;
            }
            // Failure path: the exception is passed with null addresses.
            case 9: {
                ((LookupListener) ((CallbackHolder) this.primary).callback).onLookup((Exception) this.secondary, null, null);
                return;
            }
            // Reports the primary exception to the RequestTask in secondary.
            case 10: {
                ((RequestTask) this.secondary).onFailure((Exception) this.primary);
                return;
            }
            case 11: {
                Exception exception = (Exception) this.secondary;
                // If closing the stream throws, that exception replaces the one passed in
                // secondary. If secondary is null and close succeeds, the callback receives null.
                try {
                    ((StreamHolder) this.primary).stream.close();
                }
                catch (Exception e) {
                    exception = e;
                }
                ErrorCallback errorCallback = ((StreamHolder) this.primary).errorCallback;
                // The error callback is optional; without one, the close still happens and nothing
                // is reported.
                if (errorCallback != null) {
                    errorCallback.onError(exception);
                }
                return;
            }
            case 12: {
                ag.c((List) this.secondary);
                return;
            }
            // Runs the secondary Runnable first, then calls ai.b while holding the monitor
            // returned by ai.a.
            case 13: {
                ((Runnable) this.secondary).run();
                synchronized (ai.a((ai) this.primary)) {
                    ai.b((ai) this.primary);
                }
                break;
            }
            case 14: {
                try {
                    // Registration happens while synchronized on secondary. Any Throwable is
                    // printed and the branch ends normally.
                    al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
                    synchronized (this.secondary) {
                        aq.b((aq) this.primary).registerReceiver(aq.b(), aq.a((aq) this.primary), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            }
            case 15: {
                ay anrManager = ((com.tencent.bugly.proguard.i0_2) this.primary).b;
                String tracePath = (String) this.secondary;
                // Nothing happens unless anrManager.a(true) returns true.
                if (anrManager.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                        // A missing dump info yields -1, which is replaced by the current time so
                        // a time is always available.
                        long dumpTime = dumpInfo != null ? dumpInfo.c : -1L;
                        if (dumpTime == -1L) {
                            al.d("trace dump fail could not get time!");
                            dumpTime = System.currentTimeMillis();
                        }
                        // anrManager.a(dumpTime, tracePath) is called only when
                        // anrManager.a(dumpTime) returns false.
                        if (!anrManager.a(dumpTime)) {
                            anrManager.a(dumpTime, tracePath);
                        }
                    }
                    catch (Throwable throwable) {
                        if (!al.a(throwable)) {
                            throwable.printStackTrace();
                        }
                        al.e("handle anr error %s", throwable.getClass().toString());
                    }
                }
                break;
            }
            case 16: {
                com.tencent.bugly.proguard.s_2.b((Context) this.secondary, (BuglyStrategy) this.primary);
                break;
            }
            case 17: {
                // Created on first use and reused by later runs of this branch.
                if (ResponseParser.instance == null) {
                    ResponseParser.instance = new ResponseParser(25);
                }
                ResponseParser.instance.speakChinese(((StoryTextVO) this.secondary).txt);
                break;
            }
            case 18: {
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.secondary;
                // Both the edit text and the input service may be null; in either case no keyboard
                // request is made.
                if (appCompatEditText != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) appCompatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(appCompatEditText, 0);
                    }
                }
                break;
            }
            case 19: {
                // Empty or null titles, and titles longer than 15 characters, are ignored, leaving
                // the previous text. Example: a 16-character title changes nothing. The cast
                // requires a String.
                if (TextUtils.isEmpty((CharSequence) this.secondary)) break;
                if (((String) this.secondary).length() > 15) break;
                ((TitleWebChromeClient) this.primary).titleView.setText((CharSequence) this.secondary);
                break;
            }
            case 20: {
                // The pinyin is computed once and used both for building items and for caching.
                final String pinyin = PinyinConverter.toPinyin((String) this.secondary);
                StoryTextFragment fragment = (StoryTextFragment) this.primary;
                fragment.buildTextItems((String) this.secondary, pinyin);
                // Two cache entries are written: the raw text under the story key and the pinyin
                // under the key plus "_py". Example: "abc" and "abc_py".
                CustomerStore.saveCache(fragment.story.story, (String) this.secondary);
                CustomerStore.saveCache(fragment.story.story + "_py", pinyin);
                break;
            }
            // Replaces the adapter list, then reports an event whose label is a fixed prefix
            // followed by the story's audio name.
            case 21: {
                ((StoryTextFragment) this.primary).adapter.setList((ArrayList) this.secondary);
                AppUtils.reportClickEvent("look_story", "\u770b\u6545\u4e8b" + ((StoryTextFragment) this.primary).story.audioName, null, null);
                break;
            }
            // Clearing every pending callback before posting leaves one delayed DispatchRunnable.
            // Repeated toggles therefore restart the 2200 ms countdown instead of stacking runs.
            case 22: {
                ((SlidePanel) this.secondary).toggleSlide();

                final SlidePanel slidePanel = (SlidePanel) this.secondary;
                Handler handler = slidePanel.handler;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(
                        new DispatchRunnable(slidePanel, 20), 2200L);
                break;
            }
            case 23: {
                final SlidePanel slidePanel = new SlidePanel((Activity) this.secondary);

                slidePanel.visible = false;
                // Main-looper handler, later used by the taskId 22 branch to schedule delayed
                // work.
                slidePanel.handler = new Handler(Looper.getMainLooper());
                slidePanel.setClickable(true);

                int i = AppUtils.dpToPxInt(12);
                slidePanel.setPadding(i, i, i, i);

                int p = AppUtils.dpToPxInt(6);
                ImageView imageView = new ImageView((Activity) this.secondary);
                imageView.setImageResource(R.mipmap.icon_close_white_v3);
                imageView.setPadding(p, p, p, p);
                ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(AppUtils.dpToPxInt(20), AppUtils.dpToPxInt(20));
                // A value of 0 is ConstraintLayout's parent id, so the 20dp close icon is pinned
                // to the panel's top-start corner.
                closeParams.startToStart = 0;
                closeParams.topToTop = 0;
                slidePanel.addView(imageView, closeParams);

                slidePanel.popImage = new AppCompatImageView((Activity) this.secondary, null);
                slidePanel.popImage.setBackground(ApkUtils.createGradientDrawable(8, "#4DFFFFFF", "#4DFFFFFF", "#4DFFFFFF"));
                slidePanel.popImage.setId(View.generateViewId());

                slidePanel.titleView = new AppCompatTextView((Activity) this.secondary, null);
                slidePanel.titleView.setId(View.generateViewId());
                slidePanel.titleView.setTextSize(14.0f);
                slidePanel.titleView.setTextColor(-1);
                slidePanel.titleView.setMaxLines(1);

                slidePanel.messageView = new AppCompatTextView((Activity) this.secondary, null);
                slidePanel.messageView.setId(View.generateViewId());
                slidePanel.messageView.setTextSize(12.0f);
                slidePanel.messageView.setTextColor(-1);
                slidePanel.messageView.setMaxLines(3);

                slidePanel.addView(slidePanel.popImage, new ConstraintLayout.LayoutParams(AppUtils.dpToPxInt(50), AppUtils.dpToPxInt(50)));

                // Width 0 means match constraints: the title stretches from the icon's end to the
                // parent's end, starting 10dp after the 50dp icon.
                ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, -2);
                titleParams.startToEnd = slidePanel.popImage.getId();
                titleParams.topToTop = slidePanel.popImage.getId();
                titleParams.endToEnd = 0;
                titleParams.topMargin = AppUtils.dpToPxInt(2);
                titleParams.setMarginStart(AppUtils.dpToPxInt(10));
                slidePanel.addView(slidePanel.titleView, titleParams);

                ConstraintLayout.LayoutParams messageParams = new ConstraintLayout.LayoutParams(0, -2);
                messageParams.startToEnd = slidePanel.popImage.getId();
                // The message sits under the title with the same horizontal constraints, and can
                // wrap to at most three lines.
                messageParams.topToBottom = slidePanel.titleView.getId();
                messageParams.endToEnd = 0;
                messageParams.topMargin = AppUtils.dpToPxInt(6);
                messageParams.setMarginStart(AppUtils.dpToPxInt(10));
                slidePanel.addView(slidePanel.messageView, messageParams);

                slidePanel.setBackground(ApkUtils.createGradientDrawable(16, "#1C2048", "#1C2048", "#1C2048"));

                // Clicks on the close icon go to a BackClickListener with mode 17 for this panel.
                imageView.setOnClickListener(new BackClickListener(slidePanel, 17));
                slidePanel.popImage.setImageResource(R.mipmap.icon_net_work_lost);
                slidePanel.popImage.setPadding(AppUtils.dpToPxInt(8), AppUtils.dpToPxInt(8), AppUtils.dpToPxInt(8), AppUtils.dpToPxInt(8));

                slidePanel.titleView.setText("");
                slidePanel.messageView.setText(" ");

                // Added invisible; the delayed toggle below is what reveals it.
                slidePanel.setVisibility(View.INVISIBLE);

                // Full parent width, wrap-content height, 20dp side margins and 50dp top margin
                // inside the FrameLayout in primary.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                params.leftMargin = AppUtils.dpToPxInt(20);
                params.rightMargin = AppUtils.dpToPxInt(20);
                params.topMargin = AppUtils.dpToPxInt(50);

                ((FrameLayout)this.primary).addView(slidePanel, params);
                // The no-network title and message are set after the panel is attached.
                slidePanel.titleView.setText("无网络");
                slidePanel.messageView.setText("当前网络已断开,检查后后重试");

                slidePanel.setOnClickListener(new DispatchClickListener(this, 12, slidePanel));
                // The three-argument constructor puts this runnable in primary and the panel in
                // secondary, matching what the toggle branch expects; the toggle runs after 800
                // ms.
                slidePanel.postDelayed(new TaskRunnable(this, 22, slidePanel), 800);
                break;
            }
            // The DispatchRunnable's target must be a MessageConsumer; it receives the
            // BridgeMessage from secondary.
            case 24: {
                ((MessageConsumer)((DispatchRunnable) this.primary).target).consume((BridgeMessage) this.secondary);
                break;
            }
            case 25: {
                FlagResult flagResult = ((BridgeHost) this.primary).getSource().fetch(true);
                // Flag 2 takes priority: if both flags are set, only the HTML text is queued under
                // "pbH".
                if (flagResult != null && flagResult.hasFlag(2)) {
                    ((LinkedBlockingQueue) this.secondary).offer(Pair.create((Object)"pbH", (Object)((String) flagResult.htmlText)));
                    break;
                }
                // Plain text goes under "pbT". With no result or neither flag, "pbT" is queued
                // with a null value so the reader still gets one entry. offer does not block.
                if (flagResult != null && flagResult.hasFlag(1)) {
                    ((LinkedBlockingQueue) this.secondary).offer(Pair.create((Object)"pbT", (Object)((String) flagResult.plainText)));
                    break;
                }
                ((LinkedBlockingQueue) this.secondary).offer(Pair.create((Object)"pbT", null));
                break;
            }
            case 26: {
                // Exactly one post is taken per run, so each run expects one queued post; an empty
                // queue throws IllegalStateException.
                PendingPost pendingPost = ((PostQueue) this.secondary).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) this.primary).deliver(pendingPost);
                break;
            }
            default: {
                // Opens the string in primary using the Context in secondary.
                Navigator.open((Context) this.secondary, (String) this.primary);
            }
        }
    }

    /**
     * Stores its arguments as primary, then secondary.
     */
    public TaskRunnable(Object object, int n, Object object2) {
        this.taskId = n;
        this.primary = object;
        this.secondary = object2;
    }

    /**
     * Same fields in swapped order: the first argument becomes secondary and the second becomes
     * primary.
     */
    public TaskRunnable(Object object, Object object2, int n) {
        this.taskId = n;
        this.secondary = object;
        this.primary = object2;
    }

    /**
     * Fixed to taskId 26 with the given bus and a newly created queue. Posts must be added to that
     * queue before each run.
     */
    public TaskRunnable(EventBus eventBus) {
        this.taskId = 26;
        this.primary = eventBus;
        this.secondary = new PostQueue(14, 0);
    }
}
