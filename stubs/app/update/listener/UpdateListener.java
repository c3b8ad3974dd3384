// Stand-in for AppUpdater's download progress listener (the app sets none).
package app.update.listener;

public interface UpdateListener {
}
