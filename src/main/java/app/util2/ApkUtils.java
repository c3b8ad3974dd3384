/*
 * Static helpers for an Android app, most of them independent of each other. The largest path
 * finds the distribution channel: getChannel reads an ID-value entry from the APK signing block
 * through V2SchemeUtil, falls back to the ZIP comment through V1SchemeUtil, defaults to "official"
 * and keeps the answer in channelCache and channelName. findSigningBlock, with readFully, parses
 * the same kind of block by hand from a FileChannel. The rest start view animations, build
 * gradient backgrounds, hide the keyboard, load images with Glide, list this week's dates and
 * rethrow wrapped errors.
 */
package app.util2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Map;

import app.deviceinfo.ApkSigningBlock;
import app.deviceinfo.IdValuePair;
import app.deviceinfo.PairBytes;
import app.deviceinfo.SigningBlockResult;
import app.deviceinfo.ZipEndRecord;
import app.file.KotlinIntrinsics;
import app.study.AnimationEndListener;
import app.study.FadeListener;
import app.study.MarginAnimator;
import app.study.OssConfig;
import coroutines.ViewSequence;
import signature.V2SchemeUtil;
import channel.V1SchemeUtil;
import com.android.apksig.apk.ApkFormatException;
import channelsource.ChannelInfoSource;
import dates.WeekDates;
import views.ViewDescendants;
import sequences.ViewSequenceIterator;
import pooling.ViewPoolingListenerHolder;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import result.WrappedThrowable;
import w3.AppUtils;
import apputil.ToastStyle;

public abstract class ApkUtils{

public static Application application;
public static ChannelInfoSource channelInfoSource;
public static ToastStyle toastStyle;
public static ToastStyle pooledViewDisposer;
public static ToastRequest toastRequest;
public static Boolean hideKeyboardFlag;
/**
 * Raw result of the first APK read, possibly empty; once it is non-null getChannel does not read
 * the file again.
 */
public static String channelCache;
/**
 * Value getChannel returns; after its first call it holds either the channel read from the APK or
 * "official".
 */
public static String channelName;

/**
 * Finds the ZIP end-of-central-directory record by scanning backwards, then checks the 24 bytes
 * just before the central directory for the signing-block footer and parses the block's ID-value
 * pairs. It returns null only when the file is under 22 bytes or no record matches; once a record
 * is found, every later failure returns a result with a null block but the record kept.
 */
public static SigningBlockResult findSigningBlock(FileChannel fc) throws IOException {
    byte[] eocdBuf = new byte[128];  // 每次读取的搜索窗口
    ZipEndRecord eocd = null;

    long fileSize = fc.size();
    if (fileSize < 22) {
        return null; // 文件太小
    }

    // 定位到可能EOCD存在的位置
    long searchStart = fileSize > 65557 ? fileSize - 65557 : 0;
    // The comment length is a 16-bit field (masked with 0xffff below), so the record starts at
    // most 65535 + 22 = 65557 bytes before the end; the bound is pulled back further so the last
    // window still covers that start.
    searchStart = Math.max(0, searchStart - eocdBuf.length + 22);

    // 1. 从文件末尾向前读取
    for (long pos = fileSize - eocdBuf.length; pos >= searchStart; pos -= eocdBuf.length - 22) {
        // Windows of 128 bytes move back 106 bytes at a time, overlapping by 22, so a 22-byte
        // record that crosses a window edge is still seen whole in the next window; for a
        // 1000-byte file the windows start at 872, 766 and so on down to 24.
        int skip;
        if (pos < 0) {
            // 处理负位置（使用0填充）
            skip = (int) -pos;
            Arrays.fill(eocdBuf, 0, skip, (byte)0);
        } else {
            skip = 0;
        }

        readFully(fc, pos < 0 ? 0 : pos, eocdBuf, skip, eocdBuf.length - skip);

        // 2. 在读取的缓冲区中查找EOCD签名
        for (int i = eocdBuf.length - 22; i >= 0; i--) {
            // i runs from 106 down to 0 so bytes i..i+21 stay inside the buffer and the candidate
            // nearest the file end is tried first. A match counts only if the comment length at
            // i+20 makes the record end exactly at the file end: a record at 900 in a 1000-byte
            // file needs length 78, which rejects the same four bytes found inside a comment.
            if (eocdBuf[i] == (byte)0x50 && eocdBuf[i + 1] == (byte)0x4b &&
                    eocdBuf[i + 2] == (byte)0x05 && eocdBuf[i + 3] == (byte)0x06) {

                // 3. 找到EOCD记录
                int size = AppUtils.readShort(eocdBuf, i + 20, ByteOrder.LITTLE_ENDIAN) & 0xffff;

                // 验证注释长度是否有效
                if (pos + i + 22 + size == fileSize) {
                    // 4. 读取EOCD完整记录
                    eocd = new ZipEndRecord();
                    // The comment stays ZipEndRecord.EMPTY unless the length is non-zero.
                    eocd.comment = ZipEndRecord.EMPTY;
                    eocd.eocdOffset = pos + i;

                    // 继续解析EOCD字段
                    AppUtils.readShort(eocdBuf, i + 4, ByteOrder.LITTLE_ENDIAN); // 磁盘号
                    AppUtils.readShort(eocdBuf, i + 6, ByteOrder.LITTLE_ENDIAN); // 中央目录磁盘号
                    AppUtils.readShort(eocdBuf, i + 8, ByteOrder.LITTLE_ENDIAN); // 磁盘上的条目数
                    AppUtils.readShort(eocdBuf, i + 10, ByteOrder.LITTLE_ENDIAN); // 总条目数
                    AppUtils.readInt(eocdBuf, i + 12, ByteOrder.LITTLE_ENDIAN); // 中央目录大小
                    // The offset is an unsigned 32-bit field, so it is masked into a long to stay
                    // non-negative above 2^31.
                    eocd.centralDirOffset = AppUtils.readInt(eocdBuf, i + 16, ByteOrder.LITTLE_ENDIAN) & 0xffffffffL;

                    // 读取注释
                    if (size > 0) {
                        eocd.comment = new byte[size];
                        readFully(fc, eocd.eocdOffset + 22, eocd.comment, 0, size);
                    }
                    break;
                }
            }
        }
        // Ends the backward scan at the first accepted record.
        if (eocd != null) break;
    }

    if (eocd == null) {
        return null; // 找不到有效的EOCD
    }

    // 5. 检查中央目录前的签名
    if (eocd.centralDirOffset < 32) {
        // A block needs at least 32 bytes before the central directory, its leading 8-byte size
        // plus the 24-byte footer.
        return new SigningBlockResult(null, eocd);
    }

    // 6. 读取签名块尾部信息
    byte[] footer = new byte[24];

    // Footer layout: an 8-byte size followed by two 8-byte magic values, all little-endian.
    readFully(fc, eocd.centralDirOffset - 24, footer, 0, 24);

    // 7. 解析签名块尾部信息
    long size = AppUtils.readLong(footer, 0, ByteOrder.LITTLE_ENDIAN);

    long magNum = AppUtils.readLong(footer, 8, ByteOrder.LITTLE_ENDIAN);

    long magLo = AppUtils.readLong(footer, 16, ByteOrder.LITTLE_ENDIAN);

    // 8. 验证签名块魔数 "APK Sig Block 42"
    if (magNum != 2334950737559900225L || magLo != 3617552046287187010L) {
        return new SigningBlockResult(null, eocd);
    }

    // 9. 计算签名块起始位置
    int blockSize = (int) (size + 8); // (size+8)
    // The stored size leaves out the block's leading 8-byte size field, hence size + 8; for
    // example size 4088 gives a 4096-byte block starting 4096 bytes before the central directory.
    long signingBlockOffset = eocd.centralDirOffset - blockSize;

    if (blockSize < 32 || signingBlockOffset < 0) {
        return new SigningBlockResult(null, eocd);
    }

    // 10. 限制最大签名块大小
    if (blockSize > 20 * 1024 * 1024) {
        // Blocks over 20 MiB (20971520 bytes) are refused before any buffer is allocated.
        return new SigningBlockResult(null, eocd);
    }

    // 11. 读取完整签名块
    int bufLength = blockSize - footer.length; // (size + 8)-24
    // The buffer spans the block from its start up to, but not including, the footer already read:
    // the leading size and all pairs, 4096 - 24 = 4072 bytes in the example.
    ByteBuffer buf = ByteBuffer.allocate(bufLength);
    buf.order(ByteOrder.LITTLE_ENDIAN);
    long readPosition = signingBlockOffset;
    int totalRead = 0;
    // Positional reads may return fewer bytes than asked, hence the loop; if the file ends first,
    // the short total below yields no block.
    while (buf.hasRemaining()) {
        int read = fc.read(buf, readPosition);
        if (read == -1) {
            break; // 文件结束
        }
        readPosition += read;
        totalRead += read;
    }
    if (totalRead != buf.capacity()) {
        return new SigningBlockResult(null, eocd);
    }


    // flip rewinds so the bytes just read are parsed from the block start.
    buf.flip();
    //偏移与校验
    long size2 = buf.getLong();
    // The leading size must equal the footer's copy, a consistency check between the block's two
    // ends.
    if (size2 != size) {
        return new SigningBlockResult(null, eocd);
    }
    
    
    // 12. 解析签名块内容
    ApkSigningBlock signingBlockContent = new ApkSigningBlock(signingBlockOffset);
    
    // Each pair is an 8-byte length, a 4-byte ID and the value, so 12 bytes is the smallest
    // header; the length counts the ID, so a length of 10 means a 6-byte value.
    while (buf.remaining() >= 12) {
        // 13. 读取ID/值对
        long entrySize = buf.getLong();
        int id = buf.getInt();
        int valueSize = (int) (entrySize - 4); // 4是ID的大小

        // 14. 验证条目大小
        if (valueSize < 0 || valueSize > buf.remaining()) {
            // A negative value size or one running past the remaining bytes ends parsing, keeping
            // the pairs read so far.
            break; // 无效条目
        }

        // 15. 读取值
        byte[] value = new byte[valueSize];
        buf.get(value, 0, value.length);

        // The pair is rebuilt in its block layout (length, ID, value) so PairBytes holds the whole
        // entry rather than only the value.
        byte[] fullEntry = new byte[8 + 4 + value.length];
        ByteBuffer entryBuf = ByteBuffer.wrap(fullEntry).order(ByteOrder.LITTLE_ENDIAN);
        entryBuf.putLong(4 + value.length).putInt(id);
        entryBuf.put(value);
        PairBytes entryValue = new PairBytes();
        entryValue.bytes = fullEntry;
        IdValuePair e = new IdValuePair(id, entryValue);

        // 相同ID的条目替换，否则追加
        ListIterator listIterator = signingBlockContent.entries.listIterator();
        // A repeated ID replaces the earlier pair in place, so the list keeps first-seen order but
        // the last value for each ID.
        boolean[] exists = new boolean[1];
        while (listIterator.hasNext()) {
            IdValuePair item = (IdValuePair) listIterator.next();
            int k = ((Integer) item.key).intValue();
            if (k == id) {
                exists[0] = true;
                listIterator.set(e);
                break;
            }
        }

        if (exists[0] == false) 
        signingBlockContent.entries.add(e);
    }

    return new SigningBlockResult(signingBlockContent, eocd);
}

/**
 * Fills target[offset, offset + length) from the absolute startPosition; FileChannel.read with a
 * position leaves the channel's own position unchanged. It loops over partial reads and stops
 * quietly at end of file, leaving the rest of the range as it was.
 */
public static void readFully(FileChannel fc, long startPosition, byte[] target, int offset, int length) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(target, offset, length);
        int readCount = 0;
        while (readCount < length) {
            int read = fc.read(buf, startPosition+readCount);
            if (read == -1) {
                break;
            }
            readCount += read;
        }
    }

/**
 * Fades target from fully opaque to transparent over duration milliseconds at a constant rate.
 */
public static void fadeOut(long duration,View target){
    AlphaAnimation alphaAniamtion = new AlphaAnimation(1,0);
    alphaAniamtion.setDuration(duration); 
    alphaAniamtion.setInterpolator(new LinearInterpolator()); 
    target.startAnimation(alphaAniamtion);
    alphaAniamtion.start(); 
    alphaAniamtion.setAnimationListener(new  AnimationEndListener(target,2)); 
}

/**
 * For each view the ViewDescendants sequence yields, calls onRelease on every
 * PoolingContainerListener in the holder stored under pooling_container_listener_holder_tag. A
 * view without a holder gets an empty one attached, so afterwards each visited view carries a
 * holder.
 */
public static final void clearPoolingListeners(View view) {
    AppUtils.checkParameterNotNull(view, "<this>");
    ViewSequence descendants = new ViewDescendants(view, null);
    ViewSequenceIterator iterator = new ViewSequenceIterator();
    iterator.nextStep = descendants.create(iterator, iterator);

    while (iterator.hasNext()) {
        View child = (View) iterator.next();
        ViewPoolingListenerHolder holder = (ViewPoolingListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);

        if (holder == null) {
            holder = new ViewPoolingListenerHolder();
            child.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }
        ArrayList listeners = holder.listeners;
        AppUtils.checkParameterNotNull(listeners, "<this>");
        int last = listeners.size() - 1;
        // Each listener is released, the last added first.
        for (; -1 < last; last--) {
            ((PoolingContainerListener) listeners.get(last)).onRelease();
        }
    }
}

/**
 * Does nothing for a null activity; otherwise asks the input method manager to hide the keyboard
 * for the decor view's window, with HIDE_NOT_ALWAYS, which leaves a keyboard shown with
 * SHOW_FORCED open. Any exception is printed and swallowed.
 */
public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Shrinks target to nothing about its centre in 350 ms; fillAfter keeps it drawn at scale 0
	 * afterwards, while it still takes its layout space.
	 */
	public static void shrinkOut(View target){
    ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,Animation.RELATIVE_TO_SELF ,0.5f,Animation.RELATIVE_TO_SELF ,0.5f);
    animation.setDuration(350);
    animation.setFillAfter(true);
    target.startAnimation(animation);
}

/**
 * Builds a left-to-right gradient from startColor to endColor with rounded corners and a 1 dp
 * border, radius and stroke converted to pixels by AppUtils.dpToPxInt. Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse, such as one without the leading '#'.
 */
public static GradientDrawable createGradientDrawable(int radiusDp,String startColor,String endColor,String strokeColor) {
	
	int cornerRadius = AppUtils.dpToPxInt(radiusDp);  
    int strokeWidth = AppUtils.dpToPxInt(1);   
    
    int color1 = Color.parseColor(startColor);
    int color2 = Color.parseColor(endColor);   
    int borderColor = Color.parseColor(strokeColor);
    
    
    GradientDrawable gradientDrawable =
     new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, 
    new int[] {color1, color2});
    gradientDrawable.setCornerRadius(cornerRadius);
    gradientDrawable.setStroke(strokeWidth, borderColor);
    return gradientDrawable;
	
}

	/**
	 * Unlike createGradientDrawable, cornerRadius is used as pixels without dp conversion and the
	 * stroke is 1 pixel of a fully transparent colour (alpha 00). Both colours parse from the same
	 * literal, so the background is flat; the catch branches run only if that parse throws.
	 */
	public static GradientDrawable createDefaultBackground(int cornerRadius) {

	int color3 = Color.parseColor("#00000000");    
        
    int  color1= 0;
    
    int color2 = 0;
        try {
            color1 = Color.parseColor("#FFF5F6FA");
        } catch (Exception e) {
            color1 = Color.parseColor("#FE9DC4"); // 备用默认色
        }

        try {
            color2 = Color.parseColor("#FFF5F6FA");
        } catch (Exception e) {
            color2 = Color.parseColor("#FF47C2"); // 备用默认色
        }
         
        //color1 起始色    color2 结束色   
        
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {color1, color2}
        );
        
        gradientDrawable.setCornerRadius(cornerRadius); // 圆角
        gradientDrawable.setStroke(1, color3);     // 边框
        return gradientDrawable;
}

/**
 * 读取渠道名：先从APK签名块读取，读不到时使用 "official"
 */
public static String getChannel(BaseApp app) {
    // The first call resolves and stores the channel; later calls return channelName directly
    // because that call never leaves it empty. Resolution tries the signing-block value under ID
    // -2012129793 decoded as UTF-8, then the channel from the ZIP comment, then "official".
    String channel;
    if (!TextUtils.isEmpty(channelName)) {
        channel = channelName;
    } else {
        if (channelCache == null) {
            String apkPath = null;
            String sourceDir;
            try {
                ApplicationInfo applicationInfo = app.getApplicationInfo();
                if (applicationInfo != null) {
                    sourceDir = applicationInfo.sourceDir;
                } else {
                    sourceDir = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                sourceDir = null;
            }
            File apk = new File(sourceDir);
            System.out.println("try to read channel info from apk : " + apk.getAbsolutePath());
            boolean exists = apk.exists();
            String commentChannel = "";
            String signatureChannel;
            if (exists && apk.isFile()) {
                byte[] channelBytes;
                if (apk.exists() && apk.isFile()) {
                    ByteBuffer channelValue;
                    if (apk.exists() && apk.isFile()) {
                        Map idValueMap;
                        if (apk.exists() && apk.isFile()) {
                            try {
                                // An IOException or ApkFormatException while reading the signing
                                // block leaves the map null, which leads to an empty signature
                                // channel.
                                idValueMap = V2SchemeUtil.getAllIdValue(V2SchemeUtil.getApkSigningBlock(apk));
                            } catch (IOException e) {
                                e.printStackTrace();
                                idValueMap = null;
                            } catch (ApkFormatException e) {
                                System.out.println("APK : " + apk.getAbsolutePath()
                                        + " not have apk signature block");
                                idValueMap = null;
                            }
                        } else {
                            idValueMap = null;
                        }
                        System.out.println("getByteBufferValueById , destApk " + apk.getAbsolutePath()
                                + " IdValueMap = " + idValueMap);
                        if (idValueMap != null) {
                            channelValue = (ByteBuffer) idValueMap.get(-2012129793);
                        } else {
                            channelValue = null;
                        }
                    } else {
                        channelValue = null;
                    }
                    System.out.println("getByteValueById , id = -2012129793 , value = " + channelValue);
                    if (channelValue != null) {
                        // position and limit are relative to the buffer while array() is the whole
                        // backing array, so both are shifted by arrayOffset; offset 16, position 0
                        // and limit 7 copy array[16..23).
                        byte[] array = channelValue.array();
                        int arrayOffset = channelValue.arrayOffset();
                        int from = channelValue.position() + arrayOffset;
                        int arrayOffset1 = channelValue.arrayOffset();
                        channelBytes = Arrays.copyOfRange(array, from, channelValue.limit() + arrayOffset1);
                    } else {
                        channelBytes = null;
                    }
                } else {
                    channelBytes = null;
                }
                try {
                    if (channelBytes != null && channelBytes.length > 0) {
                        // trim removes surrounding whitespace; a value of only whitespace becomes
                        // empty and so triggers the ZIP-comment fallback.
                        signatureChannel = new String(channelBytes, "UTF-8").trim();
                    } else {
                        signatureChannel = "";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    signatureChannel = "";
                }
            } else {
                signatureChannel = "";
            }
            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + signatureChannel);
            // The ZIP comment is consulted only when the signing block gave nothing; if reading it
            // throws, commentChannel stays "".
            if (TextUtils.isEmpty(signatureChannel)) {
                // 从ZIP注释读取渠道
                try {
                    ApplicationInfo applicationInfo = app.getApplicationInfo();
                    if (applicationInfo != null) {
                        apkPath = applicationInfo.sourceDir;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                File apkFile = new File(apkPath);
                try {
                    commentChannel = V1SchemeUtil.readChannel(apkFile);
                } catch (Exception e) {
                    System.out.println("APK : " + apkFile.getAbsolutePath()
                            + " not have channel info from Zip Comment");
                }
                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + commentChannel);
                signatureChannel = commentChannel;
            }
            channelCache = signatureChannel;
        }
        channelName = channelCache;
        // An empty result becomes "official" in both the return value and channelName: an APK with
        // neither a block entry nor a comment channel returns "official", and every later call
        // returns it without touching the file.
        if (!TextUtils.isEmpty(channelName)) {
            channel = channelName;
        } else {
            channel = "official";
            channelName = "official";
        }
    }
    return channel;
}

/**
 * Returns null below API 26, where java.time is not available on Android. Otherwise
 * LocalDate.with(DayOfWeek.MONDAY) stays within the Monday-to-Sunday week, so a Sunday maps six
 * days back; dates are collected up to and including WeekDates.weekEnd(monday), stepping with
 * WeekDates.nextDay, each in LocalDate.toString form yyyy-MM-dd.
 */
public static String[] currentWeekDates() {
    if (Build.VERSION.SDK_INT<26) {
        return null;
    }
    // 获取当前周的周一
    LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
    LocalDate sunday = WeekDates.weekEnd(monday);
    
    ArrayList<String> dates = new ArrayList<>();
    LocalDate d = monday;
    
    while (!d.isAfter(sunday)) {
        dates.add(d.toString()); // 格式：yyyy-MM-dd
        d = WeekDates.nextDay(d); // 下一天
    }

    System.out.println("本周的所有日期: " + dates);
    // With seven dates the given array is filled exactly; a longer list gets a new array and a
    // shorter one leaves a null after the last date.
    return  dates.toArray(new String[7]);
}

/**
 * 判断字节是否不是UTF-8的后续字节
 */
public static boolean isNotContinuationByte(byte b) {
   // Bytes are signed, so continuation bytes 0x80..0xBF are -128..-65; anything above -65 is ASCII
   // (0..127) or a lead byte (0xC0..0xFF, that is -64..-1).
   return b > -65;  // 大于-65说明是起始字节
}

/**
 * Does nothing for a null or empty path. A path starting with "/sys/" is passed to
 * KotlinIntrinsics.concat together with OssConfig.ossHost, any other path is loaded as given;
 * DiskCacheStrategy.ALL makes Glide cache both the fetched data and the decoded result.
 */
public static void loadImage(ImageView imageView, String path) {
    if (TextUtils.isEmpty(path)) {
        return;
    }

    String fullUrl;

    if (path.startsWith("/sys/")) {
       fullUrl = KotlinIntrinsics.concat(new StringBuilder(), OssConfig.ossHost, path);
    } else {
       fullUrl = path;
    }

    Glide.with(imageView.getContext())
    .load(fullUrl)  // 完整URL
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .into(imageView);
}

public static void slideMergedPair(View card,View partner,int distance) {
    // Both views stop taking input before the animation so they cannot be tapped mid-move;
    // MarginAnimator gets every animated value and FadeListener the animation's start and end
    // events.
    card.setEnabled(false);
    card.setClickable(false);
    partner.setEnabled(false);
    partner.setClickable(false);

    // 创建一个ValueAnimator来实现0到distance的渐变动画
    ValueAnimator animator = ValueAnimator.ofInt(0,distance); // 从0变到distance
    // The animator always counts 0..distance in 800 ms, whatever the distance.
    animator.setDuration(800); // 设置动画持续时间为800毫秒

    // 设置动画更新监听器
    animator.addUpdateListener(new MarginAnimator(card, partner));

    // 设置动画监听器
    animator.addListener(new FadeListener(card, partner));
    animator.start();
  }

/**
 * A WrappedThrowable makes its exception be thrown; any other value, null included, returns
 * normally. The catch receives that same exception and passes it through sneakyThrow, so a checked
 * exception leaves a method that declares none.
 */
public static final void unwrapError(Object result) {
   try {
      if (result instanceof WrappedThrowable) {
         throw ((WrappedThrowable) result).exception;
      }
   } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
   }
}

/**
 * Makes view visible, then moves it from two of its own widths to the right back to its place over
 * duration milliseconds at constant speed, with no vertical movement.
 */
public static void slideIn(long duration, View view) {
    // 显示视图
    view.setVisibility(View.VISIBLE);

    // 创建位移动画，从右向左滑动
    TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 2.0f, // 起始位置在自身宽度两倍处
            Animation.RELATIVE_TO_SELF, 0.0f,  // 结束位置是原始位置
            Animation.RELATIVE_TO_SELF, 0.0f,     // Y轴起始位置
            Animation.RELATIVE_TO_SELF, 0.0f      // Y轴结束位置
    );
    translateAnimation.setDuration(duration); // 设置动画持续时间
    translateAnimation.setInterpolator(new LinearInterpolator()); // 设置线性插值器
    view.startAnimation(translateAnimation); // 启动动画
    translateAnimation.start(); // 启动动画
}

// 不声明受检异常地抛出任意Throwable
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check is made and thrown leaves unchanged whatever its type;
    // the method never returns, and its RuntimeException return type only lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
}
}
