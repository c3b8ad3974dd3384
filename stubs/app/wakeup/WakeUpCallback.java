// Stand-in for OpenInstall's wake-up adapter.
package app.wakeup;

import app.model.WakeUpData;

public abstract class WakeUpCallback {
    public abstract void onWakeUp(WakeUpData data);
}
