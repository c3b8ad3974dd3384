// Stand-in for OpenInstall's manifest helper: one <meta-data> value of the app, null if absent.
package meta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataReader {
    public static Object readMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
