// Stand-in for AppUpdater's notification helper: the app's notification manager.
package app.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {
    public final NotificationManagerCompat manager;

    public NotificationHelper(Context context) {
        manager = NotificationManagerCompat.from(context);
    }
}
