// Stand-in for AppUpdater's INotification, the download's notification (the app sets none).
package com.king.app.updater.notify;

public interface INotification {
}
