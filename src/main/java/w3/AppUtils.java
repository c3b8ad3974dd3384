/*
 * Collects static helpers used across the app: ZIP and APK signing-block parsing over
 * little-endian buffers, byte-array integer reads, null checks, analytics event reporting, file
 * I/O, dp conversion, and key-event dispatch for Android versions before P. The null-check helpers
 * all throw through trimStackTrace, so the reported trace starts at the caller.
 * checkParameterNotNull also walks the live stack through buildNullParamMessage to name the
 * calling method. Key dispatch runs from dispatchKeyEventCompat into invokeOnMenuKeyEvent and the
 * Dialog listener field. The four static fields cache the results of those reflective lookups, so
 * each lookup is attempted once and then reused. downloadAudioFile checks the local audio folder
 * before it queues an HTTP download.
 */
package w3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;

import io.objectbox.query.QueryBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.core.view.KeyEventDispatcher;
import keyevent.KeyEventViewHelper;
import keyevent.UnhandledKeyState;

import n3.RequestPayload;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.UninitializedPropertyAccessException;
import com.android.apksig.apk.ApkFormatException;
import com.android.apksig.apk.ApkUtils.ApkSigningBlock;
import com.android.apksig.util.DataSources;
import d3.TouchConsumer;
import analytics.Analytics;
import v3.DownloadRequestConfig;
import y3.DownloadListener;
import y3.DownloadTask;
import http.HttpClient;
import http.HttpRequest;
import io.objectbox.flatbuffers.FlatBufferBuilder;
import app.net.DownloadCallback;
import app.study.OssConfig;
import app.deviceinfo.TextCodec;
import app.deviceinfo.CharsetConstants;

import razerdp.basepopup.BasePopupSDK;

public abstract class AppUtils {
    /**
     * Set once invokeOnMenuKeyEvent has tried its reflective lookup, whether or not the lookup
     * succeeded.
     */
    public static boolean menuKeyLookedUp;

    /**
     * Stays null if the lookup failed, and after that every menu key is treated as not handled by
     * the action bar.
     */
    public static Method onMenuKeyEventMethod;

    /**
     * One-time flag for the Dialog mOnKeyListener field lookup in dispatchKeyEventCompat; it works
     * like menuKeyLookedUp.
     */
    public static boolean onKeyListenerLookedUp;

    public static Field mOnKeyListenerField;

    //region public

    /**
     * 获取ZIP中央目录的偏移量。
     *
     * @param eocd ZIP中央目录结尾记录
     * @param eocdOffset 中央目录结尾记录的偏移量
     * @return 中央目录的偏移量offset
     * @throws ApkFormatException 如果偏移量越界，或中央目录之后不紧接中央目录结尾记录
     */
    public static long readCentralDirectoryOffset(ByteBuffer eocd, long eocdOffset) throws ApkFormatException {
        // Other byte orders are rejected because getInt follows the buffer's order, and ZIP stores
        // these fields little-endian.
        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        // Reads the unsigned 32-bit central-directory offset at byte 16 of the record, relative to
        // position(). Masking with 0xffffffffL keeps large values positive, so 0xFFFFFFFF becomes
        // 4294967295 rather than -1.
        long cdOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
        if (cdOffset > eocdOffset) {
            throw new ApkFormatException(
                    "ZIP Central Directory offset out of range: " + cdOffset
                            + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        // The central-directory size is at byte 12. Example: offset 1000 plus size 200 must equal
        // an eocdOffset of 1200; any gap or overlap throws.
        long cdSizeFromEocd = eocd.getInt(eocd.position() + 12) & 0xffffffffL;
        if (cdOffset + cdSizeFromEocd != eocdOffset) {
            throw new ApkFormatException(
                    "ZIP Central Directory is not immediately followed by End of Central"
                            + " Directory");
        }
        return cdOffset;
    }

    /**
     * The only instance method declared here; each subclass decides what it does with the given
     * QueryBuilder.
     */
    public abstract void applyQuery(QueryBuilder builder);

    /**
     * Returns the wrapper type for a primitive class, so int.class gives Integer.class.
     * Non-primitive classes are returned unchanged. kClass must be a ClassBasedDeclarationContainer,
     * or the cast throws.
     */
    public static final Class getJavaObjectType(KClass kClass) {
        checkParameterNotNull(kClass, "<this>");
        // Primitive classes such as int.class fall through to the name switch below; every other
        // class is returned as it is.
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        // Primitive class names are the Java keywords, so these nine cases cover every class for
        // which isPrimitive is true, void included.
        switch (name) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
        }
        return jClass;
    }

    /**
     * 屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Fills dm from the default display of the context's window service, and the result is
        // widthPixels in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取string数据
     *
     * @param resId 传入的string对应的id
     * @return 返回String值
     */
    public static String getResString(int resId, Object... objects) {
        // A resource id of 0 is never valid, so null is returned without a lookup.
        if (resId == 0) {
            return null;
        } else {
            try {
                // Uses the application held by BasePopupSDK rather than a caller context. A
                // missing resource or bad format arguments give "", so callers can tell id 0
                // (null) apart from a failed lookup ("").
                return BasePopupSDK.getApplication().getResources().getString(resId, objects);
            } catch (Exception e) {
                return "";
            }
        }
    }

    // 是否有网络
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active; a network that is still
        // connecting counts as connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    // 为视图设置触摸监听
    public static void setTouchBlocker(View view) {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new TouchConsumer(1));
    }

    // 为多个视图设置触摸监听
    public static void setTouchBlockers(View... view) {
        for( View v : view){
            // Each view gets its own TouchConsumer instance.
            setTouchBlocker(v);
        }
    }

    /**
     * 裁剪堆栈
     *
     * @param className 最后一次出现后开始保留的类名
     * @param e 要裁剪堆栈的异常
     */
    public static void trimStackTrace(String className, RuntimeException e) {
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        // Stays -1 if className never appears, so copyOfRange starts at 0 and the whole trace is
        // kept.
        int lastIndex = -1;

        // Scans every frame instead of stopping at the first match, so the cut falls after the
        // last frame of className. Example: frames [A, AppUtils, AppUtils, B, C] give lastIndex 2
        // and a kept trace of [B, C].
        for (int i = 0; i < length; ++i) {
            StackTraceElement element = stackTrace[i];
            if (className.equals(element.getClassName())) {
                lastIndex = i;
            }
        }

        e.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * Gives the message's text.
     */
    public static String formatMessage(String message) {
        // Returns the argument unchanged, null included.
        return message;
    }

    public static void throwUninitialized(String propertyName) {
        UninitializedPropertyAccessException e = new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
        // Drops the AppUtils frames so the trace starts at the code that read the property.
        trimStackTrace(AppUtils.class.getName(), e);
        throw e;
    }

    /**
     * 上报点击事件
     *
     * @param eventCode 事件代号
     * @param eventName 事件名称
     * @param sourcePage 源页面
     * @param currentPage 当前页面
     */
    public static void reportClickEvent(String eventCode, String eventName, String sourcePage, String currentPage) {
        // All three report methods send the same five keys. They differ only in eventType and in
        // how the two page fields are filled.
        HashMap params = new HashMap();
        params.put("eventType", "CLICK");
        params.put("eventCode", eventCode);
        params.put("eventName", eventName);
        params.put("sourcePage", sourcePage);
        params.put("currentPage", currentPage);
        Analytics.instance.report(params);
    }

    /**
     * 上报自定义事件
     *
     * @param eventCode 事件代号
     * @param eventName 事件名称
     */
    public static void reportCustomEvent(String eventCode, String eventName) {
        HashMap params = new HashMap();
        params.put("eventType", "CUSTOM");
        params.put("eventCode", eventCode);
        params.put("eventName", eventName);
        // Custom events keep both page keys in the map with null values, while show events use ""
        // for sourcePage.
        params.put("sourcePage", null);
        params.put("currentPage", null);
        Analytics.instance.report(params);
    }

    /**
     * 上报曝光事件
     *
     * @param eventCode 事件代号
     * @param eventName 事件名称
     * @param currentPage 当前页面
     */
    public static void reportShowEvent(String eventCode, String eventName, String currentPage) {
        HashMap params = new HashMap();
        params.put("eventType", "SHOW");
        params.put("eventCode", eventCode);
        params.put("eventName", eventName);
        params.put("sourcePage", "");
        params.put("currentPage", currentPage);
        Analytics.instance.report(params);
    }

    // 组合字节为整数
    public static int combineBytes(byte b0, byte b1, byte b2, byte b3) {
        // Each byte is masked to 0..255 before shifting so sign extension cannot set the upper
        // bits. For example 0x12,0x34,0x56,0x78 give 0x12345678, and 0xFF,0,0,0 give -16777216
        // because b0 lands in the sign bit.
        return ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8) | (b3 & 0xFF);
    }

    // 从字节数组中读取整数（大端序或小端序）
    public static int readInt(byte[] data, int offset, ByteOrder byteOrder) {
        // Little-endian just reverses the argument order, so bytes 78 56 34 12 read as 0x12345678.
        // offset+3 must lie inside the array.
        return byteOrder == ByteOrder.LITTLE_ENDIAN ?
                combineBytes(data[offset+3], data[offset+2], data[offset+1], data[offset]) :
                combineBytes(data[offset], data[offset+1], data[offset+2], data[offset+3]);
    }

    /**
     * 解码文本内容，如果解码成功则返回解码后的文本，否则返回原文
     *
     * @param obfuscatedText 待解码的文本
     * @return 解码后的文本或原文
     */
    public static String decodeText(String obfuscatedText) {
        try {
            // Any exception from decoding or from building the string returns the input unchanged,
            // so text that cannot be decoded passes through as it is.
            byte[] decode = TextCodec.instance.decode(obfuscatedText);
            return new String(decode, CharsetConstants.defaultCharset);
        } catch (Exception e) {
            return obfuscatedText;
        }
    }

    /**
     * 保存内容到文件中
     *
     * @param file 文件名，不存在则会创建
     * @param writeContent 文件内容
     * @param append 是否追加
     */
    public static void writeFile(File file, String writeContent, boolean append) {
        try {
            // Creates missing parent directories first. Errors in this block are ignored, and
            // FileWriter below creates the file itself when the parent exists.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
            // ignore
        }
        FileWriter fw = null;
        BufferedWriter buf = null;
        // IOExceptions are dropped, so the method returns normally even when nothing was written.
        try {
            // append true adds to the end, false truncates existing content. Text is encoded in
            // the platform default charset.
            fw = new FileWriter(file, append);
            buf = new BufferedWriter(fw);

            buf.write(writeContent);
            buf.flush();
        } catch (IOException e) {

        } finally {
            // Closing buf also closes fw, and the later close on fw then has no effect.
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {

                }
            }

            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * 如果参数可以为空，那么判断是为空的时候，为空是否相等
     *
     * @param first 第一个对象
     * @param second 第二个对象
     * @return Boolean
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        // Two nulls are equal, and null against non-null is not. Otherwise first.equals decides,
        // so first's rule applies even if the two equals methods disagree.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * 从文件中读取文本
     *
     * @param file 文件
     * @return 文件内容
     */
    public static String readFileToString(File file) {
        FileReader fileReader = null;
        BufferedReader bufReader = null;

        StringBuilder sb = new StringBuilder();
        // A missing or unreadable file returns "" rather than throwing. A read error partway
        // through returns the lines read so far.
        try {
            fileReader = new FileReader(file);
            bufReader = new BufferedReader(fileReader);

            String line = null;
            while ((line = bufReader.readLine()) != null) {
                // readLine strips line terminators and nothing is added between lines, so a file
                // holding a, a newline and b comes back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {

        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {

                }
            }

            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {

                }
            }
        }

        return sb.toString();
    }

    // 从字节数组中读取短整数
    public static short readShort(byte[] data, int offset, ByteOrder byteOrder) {
        // Only the low byte is masked; the cast to short drops the sign-extended upper bits.
        // Little-endian 0x34,0x12 give 0x1234, and 0x00,0x80 give -32768.
        return (short) (byteOrder == ByteOrder.LITTLE_ENDIAN ?
                (data[offset] & 0xFF) | (data[offset+1] << 8) :
                (data[offset+1] & 0xFF) | (data[offset] << 8));
    }

    // 从字节数组中读取长整数
    public static long readLong(byte[] data, int offset, ByteOrder byteOrder) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Built from two readInt calls, with the low half masked to unsigned so its sign bit
            // cannot spill into the high half. Little-endian takes the high word from offset+4,
            // big-endian from offset.
            return ((long) readInt(data, offset + 4, ByteOrder.LITTLE_ENDIAN) << 32) |
                    (readInt(data, offset, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL);
        } else {
            return ((long) readInt(data, offset, ByteOrder.BIG_ENDIAN) << 32) |
                    (readInt(data, offset + 4, ByteOrder.BIG_ENDIAN) & 0xFFFFFFFFL);
        }
    }

    /**
     * Trims the AppUtils frames so the top of the trace is the caller. The three require variants
     * differ only in the message: none, the given text, or name plus " must not be null".
     */
    public static void requireNotNull(Object value) {
        if (value == null) {
            NullPointerException e = new NullPointerException();
            trimStackTrace(AppUtils.class.getName(), e);
            throw e;
        }
    }

    public static void requireNotNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException e = new NullPointerException(message);
            trimStackTrace(AppUtils.class.getName(), e);
            throw e;
        }
    }

    public static void requireNotNullNamed(Object value, String name) {
        if (value == null) {
            // name must itself be non-null, since concat is called on it.
            NullPointerException e = new NullPointerException(name.concat(" must not be null"));
            trimStackTrace(AppUtils.class.getName(), e);
            throw e;
        }
    }

    /**
     * On the failing path the message names the calling method by walking the current thread's
     * stack, so that stack capture costs nothing when param is present.
     */
    public static void checkParameterNotNull(Object param, String paramName) {
        NullPointerException e;
        if (param == null) {
            e = new NullPointerException(buildNullParamMessage(paramName));
            trimStackTrace(AppUtils.class.getName(), e);
            throw e;
        }
    }


    public static void closeQuietly(Closeable... closeables) {
        // Accepts a null array and null elements. Every closeable is tried even if an earlier one
        // throws, and all exceptions are dropped, not only IOException.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception e) {
                //ignore...
            }
        }
    }

    /**
     * 写入由一个 int 和一个 long 组成的结构（中间补4个零字节），返回其偏移。
     */
    public static int createIdUid(FlatBufferBuilder w, long id, long uid) {
        // The writer fills its buffer from the back. The long goes in first, then four zero bytes,
        // then the int, so the final order is int, padding, long. id is truncated
        // to int.
        w.prep(8, 16);
        // prep aligns to 8 and reserves room for the 16 struct bytes. space is decremented before
        // each write because the buffer fills toward lower indices.
        w.byteBuffer.putLong(w.space -= 8, uid);
        for (int i = 0; i < 4; i++) {
            w.byteBuffer.put(--w.space, (byte) 0);
        }
        // Stores only the low 32 bits of id, so an id of 0x100000002 is written as 2.
        w.putInt((int) id);
        // offset() is measured from the end of the buffer, which is how a FlatBuffers offset to
        // this struct is expressed.
        return w.offset();
    }

    public static String buildNullParamMessage(String paramName) {
        // The captured trace begins with VM and Thread frames, so the first loop finds this
        // method's frame. The second loop skips checkParameterNotNull and any other AppUtils
        // frames. Example: if Foo.bar calls checkParameterNotNull(x, "x"), the message ends with
        // "method Foo.bar, parameter x".
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        String className = AppUtils.class.getName();
        int index = 0;
        // 跳到本类的第一帧，再跳过本类的所有帧，得到调用方
        while (!traces[index].getClassName().equals(className)) {
            index++;
        }
        while (traces[index].getClassName().equals(className)) {
            index++;
        }
        StackTraceElement trace = traces[index];
        return "Parameter specified as non-null is null: " +
                "method " + trace.getClassName() + "." + trace.getMethodName() +
                ", parameter " + paramName;
    }

    public static int dpToPxInt(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * BaseApp.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        // Same rounding as dpToPxInt but takes fractional dp. Both read density from
        // BaseApp.instance, so the application instance must already exist.
        final float scale = BaseApp.instance.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Before API 28, unhandled-key routing is done here through view tags. On 28 and later the
     * method does nothing and returns false.
     */
    public static boolean handleUnhandledKeyEvent(View v, KeyEvent event) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        if (sdkInt < 28) {
            ArrayList viewsWithListeners = UnhandledKeyState.viewsWithListeners;
            UnhandledKeyState state = (UnhandledKeyState) v.getTag(R.id.tag_unhandled_key_event_manager);
            // The state is created on first use and stored under tag_unhandled_key_event_manager,
            // so it persists across calls on this view.
            if (state == null) {
                state = new UnhandledKeyState();
                state.listenerViews = null;
                state.capturedKeys = null;
                state.lastDispatchedEvent = null;
                v.setTag(R.id.tag_unhandled_key_event_manager, state);
            }
            // 同一个事件只处理一次
            Reference lastEvent = state.lastDispatchedEvent;
            // A second call with the same KeyEvent object returns false without routing it again.
            // The weak reference lets the event be collected.
            if (lastEvent == null || lastEvent.get() != event) {
                state.lastDispatchedEvent = new WeakReference<>(event);
                if (state.capturedKeys == null) {
                    state.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = state.capturedKeys;
                int index;
                Reference reference;
                // On key up, the capture entry for that key code is removed, which ends the
                // capture. Down and repeat events read the entry and leave it in place.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    reference = (WeakReference) capturedKeys.valueAt(index);
                    capturedKeys.removeAt(index);
                } else {
                    reference = null;
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    // A target that was collected or detached gets no callbacks, but the event
                    // still counts as handled because a capture existed.
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            // The last added listener is asked first, until one handles the event.
                            for (; last >= 0; last--) {
                                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(last)).onUnhandledKeyEvent(target, event)) {
                                    break;
                                }
                            }
                        }
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * On API 28 and later the owner's superDispatchKeyEvent decides directly. Otherwise, for an
     * Activity or Dialog, the order is: menu key to the action bar or the dialog's key listener,
     * then the window, then unhandled-key listeners, then KeyEvent.dispatch to the receiver.
     */
    public static boolean dispatchKeyEventCompat(KeyEventDispatcher.Component owner, View decor, Window.Callback cb, KeyEvent event) {
        // A null owner means not handled.
        if (owner == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return owner.superDispatchKeyEvent(event);
        }

        if(cb instanceof Activity) {
            Activity activity = (Activity) cb;
            // onUserInteraction runs for every key before any handler sees it.
            activity.onUserInteraction();
            final Window win = activity.getWindow();

            if(win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                final ActionBar actionBar = activity.getActionBar();
                // Only KEYCODE_MENU with an action bar present goes to the reflective
                // onMenuKeyEvent.
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    final boolean handled =
                            invokeOnMenuKeyEvent(actionBar, event);
                    if (handled) {
                        return true;
                    }
                }
            }

            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
            final View decorView = win.getDecorView();
            if (KeyEventViewHelper.dispatchUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            // Last step: KeyEvent.dispatch calls the activity's key callbacks. It passes the
            // decor's dispatcher state, used for long-press tracking, when a decor view exists.
            return event.dispatch(activity, decorView != null
                    ? decorView.getKeyDispatcherState() : null, activity);

        } else if(cb instanceof Dialog) {
            Dialog dialog = (Dialog) cb;
            DialogInterface.OnKeyListener mOnKeyListener = null;

            // The field is looked up once. If it is missing the flag is still set, so later calls
            // skip both the lookup and the listener.
            if (!onKeyListenerLookedUp) {
                try {
                    mOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    mOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                onKeyListenerLookedUp = true;
            }
            if (mOnKeyListenerField != null) {
                try {
                    mOnKeyListener = (DialogInterface.OnKeyListener) mOnKeyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }

            // The dialog's own OnKeyListener is asked before the window and its views.
            if (mOnKeyListener != null && mOnKeyListener.onKey(
                    dialog, event.getKeyCode(), event)) {
                return true;
            }

            // The rest follows the Activity path, with the dialog as the receiver of
            // KeyEvent.dispatch.
            Window win = dialog.getWindow();
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = win.getDecorView();
            if (KeyEventViewHelper.dispatchUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            return event.dispatch(dialog, decorView != null
                    ? decorView.getKeyDispatcherState() : null, dialog);
        } else if (decor != null && KeyEventViewHelper.dispatchUnhandledKeyEvent(decor, event)) {
            // Other callbacks only get the unhandled-key step on decor, and only when decor is
            // non-null; all remaining cases fall back to the owner.
            return true;
        }

        return owner.superDispatchKeyEvent(event);
    }

    private static boolean invokeOnMenuKeyEvent(
            ActionBar actionBar, KeyEvent event) {

        if (!menuKeyLookedUp) {
            try {
                // Looks up ActionBar.onMenuKeyEvent(KeyEvent) once via reflection.
                Class<?> actionBarClass = actionBar.getClass();
                onMenuKeyEventMethod = actionBarClass.getMethod(
                        "onMenuKeyEvent", KeyEvent.class);
            } catch (NoSuchMethodException ignored) {
                // No onMenuKeyEvent found.
            }
            menuKeyLookedUp = true;
        }

        // getMethod finds public methods only. After a failed lookup the method stays null and the
        // flag stays set, so every later call returns false.
        if (onMenuKeyEventMethod != null) {
            try {
                Object res = onMenuKeyEventMethod.invoke(actionBar, event);
                // A null or false result, or a reflective failure, counts as not handled.
                if (res != null && (boolean) res) {
                    return true;
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
        }

        return false;
    }

    /**
     * 用于查找 APK 中签名数据块
     *
     * @param apk APK 文件
     * @param zipSections ZIP 中央目录的起始偏移量
     */
    public static ApkSigningBlock findApkSigningBlock(RandomAccessFile apk, long zipSections)
            throws ApkFormatException, IOException {
        // FORMAT:
        // OFFSET       DATA TYPE  DESCRIPTION
        // * @+0  bytes uint64:    size in bytes (excluding this field)
        // * @+8  bytes payload
        // * @-24 bytes uint64:    size in bytes (same as the one above)
        // * @-16 bytes uint128:   magic

        // 判断中央目录偏移是否小于签名块的最小长度
        if (zipSections < 32) {
            // Fewer than 32 bytes cannot hold the 8-byte leading size plus the 24-byte footer.
            throw new ApkFormatException(
                    "APK too small for APK Signing Block. ZIP Central Directory offset: "
                            + zipSections);
        }
        // Read the footer: size field and magic
        ByteBuffer footer = ByteBuffer.allocate(24);
        // The order must be set before the getLong calls below. The footer holds the size at byte
        // 0 and the 16-byte magic as two longs at bytes 8 and 16.
        footer.order(ByteOrder.LITTLE_ENDIAN);
        // Now we need to read 24 bytes, seek to position the file at the right address
        apk.seek(zipSections - footer.capacity());
        // Read footer into the array backing the buffer
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());

        // 校验魔数
        if ((footer.getLong(8) != 2334950737559900225L)
                || (footer.getLong(16) != 3617552046287187010L)) {
            throw new ApkFormatException("No APK Signing Block before ZIP Central Directory");
        }
        // 读取 footer 中记录的签名块大小
        long apkSigBlockSizeInFooter = footer.getLong(0);

        // 检查签名块大小是否在合理范围内
        if ((apkSigBlockSizeInFooter < footer.capacity())
                || (apkSigBlockSizeInFooter > Integer.MAX_VALUE - 8)) {
            // The size excludes its own 8-byte field but includes the 24-byte footer, so a value
            // under 24 cannot be valid. The upper limit keeps size + 8 within int range for the
            // cast below.
            throw new ApkFormatException(
                    "APK Signing Block size out of range: " + apkSigBlockSizeInFooter);
        }
        // 总大小包含开头的8字节长度字段
        int totalSize = (int) (apkSigBlockSizeInFooter + 8);
        // Example: a central directory at 4096 and a footer size of 1000 give a totalSize of 1008
        // and a block start of 3088.
        long apkSigBlockOffset = zipSections - totalSize;
        if (apkSigBlockOffset < 0) {
            throw new ApkFormatException(
                    "APK Signing Block offset out of range: " + apkSigBlockOffset);
        }
        // 读取整个签名块
        ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(apkSigBlockOffset);
        // 读取签名数据信息
        apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
        // 获取 header 中记录的签名块大小
        long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
        // The size is stored at both ends of the block, so the two reads must agree for the bytes
        // to form one block.
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            throw new ApkFormatException("APK Signing Block sizes in header and footer"
                    + " do not match: " + apkSigBlockSizeInHeader + " vs "
                    + apkSigBlockSizeInFooter);
        }
        // The data source wraps the whole block, both size fields included, and index 0
        // corresponds to apkSigBlockOffset in the file.
        return new ApkSigningBlock(apkSigBlockOffset, DataSources.asDataSource(apkSigBlock));
    }

    public static String formatList(List list) {
        if (list == null) {
            return "list is null";
        }
        if (list.isEmpty()) {
            return "list is empty";
        }
        // Nested lists recurse, and their output is appended without the " ," separator that plain
        // elements get. A null or empty list prints its fixed message, at any depth.
        StringBuilder sb = new StringBuilder("\n{\n ");
        for (Object object : list) {
            if (object instanceof List) {
                sb.append(formatList((List) object));
            } else {
                sb.append(String.valueOf(object));
                sb.append(" ,\n ");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    public static Activity findActivity(Context context, boolean useDefault) {
        // Unwrapping stops at a base context that is not a ContextWrapper, or after 21
        // getBaseContext steps.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int depth = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (depth > 20) {
                // 查找层数上限
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            depth++;
        }
        if (useDefault) {
            // Used only when no Activity was found in the wrapper chain.
            return BasePopupSDK.getInstance().getTopActivity();
        } else  {
            return null;
        }
    }

    public static long getAnimationDuration(Animation animation) {
        if (animation == null) {
            return 0;
        }
        long duration = animation.getDuration();
        // A null animation and a negative duration both give 0.
        return duration >= 0 ? duration : 0;
    }

    public static long getAnimatorDuration(Animator animator) {
        if (animator == null) {
            return 0;
        }
        long duration;
        if (animator instanceof AnimatorSet) {
            duration = ((AnimatorSet) animator).getDuration();
            // AnimatorSet.getDuration is negative when no duration was set on the set itself, so
            // the longest child duration is used instead. Start delays and sequencing are not
            // added, so children of 300 and 500 ms give 500 even when they play one after the
            // other.
            if (duration < 0) {
                duration = 0;
                List<Animator> animators = ((AnimatorSet) animator).getChildAnimations();
                for (Animator anim : animators) {
                    duration = Math.max(duration, anim.getDuration());
                }
            }
        } else {
            duration = animator.getDuration();
        }
        return duration >= 0 ? duration : 0;
    }

    /**
     * The file name is the text after the last '/'. An existing file of that name is returned as
     * is, whatever its content. A missing url is handed to the callback as an error.
     */
    public static void downloadAudioFile(FragmentActivity activity, String url, DownloadCallback downloadCallback) {
        // 获取文件名
        String fileName = TextUtils.isEmpty(url) ? null : url.substring(url.lastIndexOf("/") + 1);
        // A null or empty url fails at once through the callback, with a FileNotFoundException and
        // no file.
        if (fileName == null) {
            downloadCallback.onCompleted(new FileNotFoundException("audio url is empty"), null);
            return;
        }
        // 缓存路径
        File audioFile = activity.getExternalFilesDir("audio");
        // 是否存在文件
        File file = new File(audioFile, fileName);
        // A cache hit skips the network and calls back before this method returns.
        if (file.exists()) {
            // 存在 直接返回本地路径
            downloadCallback.onCompleted(null,file);
            return;
        }
        //网络模式请求 网络地址拼接
        String audioUrl = url;
        // urls starting with /sys/ get OssConfig.ossHost prefixed; other urls are used as given.
        if (url.startsWith("/sys/")) {
            audioUrl = OssConfig.ossHost + url;
        }

        HttpRequest request = HttpClient.newRequest(activity);
        request.open("GET", audioUrl);

        RequestPayload body = request.payload;
        DownloadRequestConfig config = new DownloadRequestConfig();
        config.payload = body;
        config.tag = null;

        // 成功后文件的目标保存路径
        config.targetFile = file;

        // The same file is handed to the listener, the task and config.targetFile.
        DownloadListener listener = new DownloadListener(request, 1, file);
        DownloadTask task = new DownloadTask(request, listener, config, file);
        request.enqueue(task);

        // The caller's callback is attached to the task here, after the task has been queued.
        task.setCallback(downloadCallback);
    }

    //endregion
}
