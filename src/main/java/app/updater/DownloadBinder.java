/*
 * Binder that holds the DownloadService it was built with, so code that gets the binder can reach
 * the service through its service field.
 */
package app.updater;

import android.os.Binder;

import com.king.app.updater.service.DownloadService;

public final class DownloadBinder extends Binder {

    public final DownloadService service;

    public DownloadBinder(DownloadService service) {
        this.service = service;
    }


}
