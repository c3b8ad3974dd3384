// Stand-in for androidx.multidex: the JVM (like ART) loads every class itself, so nothing is installed.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class MultiDexHelper {
    public static final HashSet installedApk = new HashSet();
    public static boolean vmHasMultidexSupport = true;

    public static void doInstallation(Context context, File sourceApk, File dataDir) throws Exception {
    }
}
