package common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Cache helpers of the settings screen. */
public final class CacheUtil {
    /** Size of the app's cache directory, e.g. "12.0KB" or "1.5MB". */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        return size < 1024 * 1024 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    static long sizeOf(File file) {
        // Only files count: a directory's own length (4 KB on most file systems) is not cache.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes the directory with everything in it. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
