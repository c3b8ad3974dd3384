package app.listener;

import android.util.Log;

import app.model.WakeUpData;
import app.wakeup.WakeUpCallback;

/**
 * Only logs the wake-up data. wakeupData must not be null, because toString is called on it.
 */
public final class WakeUpHandler extends WakeUpCallback {
    @Override
    public void onWakeUp(WakeUpData wakeupData) {
        //参数都封装到类对象：wakeupData中
        Log.d("OpenInstall","getWakeUp : wakeupData = "+wakeupData.toString());
    }
}
