// Stand-in for OpenInstall's init worker: keeps its session and the activity it is attached to.
package events;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.task.InstallSession;

public class PostQueue {
    public final InstallSession session = new InstallSession();
    public WeakReference<Activity> activity;

    public void attach(WeakReference<Activity> activity) {
        this.activity = activity;
    }
}
