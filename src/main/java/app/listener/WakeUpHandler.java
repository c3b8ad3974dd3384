/*
 * Receives OpenInstall wake-up callbacks and only writes the received AppData to the debug log.
 */
package app.listener;

import android.util.Log;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class WakeUpHandler extends AppWakeUpAdapter {
    @Override
    public void onWakeUp(AppData wakeupData) {
        //参数都封装到类对象：wakeupData中
        Log.d("OpenInstall","getWakeUp : wakeupData = "+wakeupData.toString());
    }
}
