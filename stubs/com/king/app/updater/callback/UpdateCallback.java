// Stand-in for AppUpdater's UpdateCallback, the download's progress callback (the app sets none).
package com.king.app.updater.callback;

public interface UpdateCallback {
}
