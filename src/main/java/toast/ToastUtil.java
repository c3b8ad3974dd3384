package toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.evvator.xxbaby.BaseApp;

import app.task.TaskRunnable;

public final class ToastUtil {

    public static void show(String text) {
        // Like the Toaster it stands for, callable from any thread (upload results come on the storage client's).
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(BaseApp.instance, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the no-network panel over the activity's content. It is posted, so it is added after
     * the screen has set its layout.
     */
    public static void showNoNetwork(Context context) {
        Activity activity = (Activity) context;
        activity.getWindow().getDecorView().post(() -> new TaskRunnable((FrameLayout) activity.findViewById(android.R.id.content), 23, activity).run());
    }
}
