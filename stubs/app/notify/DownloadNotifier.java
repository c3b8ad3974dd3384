// Stand-in for AppUpdater's download notification (the app sets none).
package app.notify;

public interface DownloadNotifier {
}
