// Stand-in for androidx.multidex.MultiDex, the members BaseApp's inlined install() reaches (private in the
// real class): the JVM (like ART) loads every class itself, so nothing is installed.
package androidx.multidex;

import android.content.Context;

import java.io.File;

public final class MultiDex {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = true;

    public static void doInstallation(Context mainContext, File sourceApk, File dataDir) throws Exception {
    }
}
