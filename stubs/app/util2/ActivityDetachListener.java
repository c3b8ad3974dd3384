// Stand-in for the Toaster library's toast as its window lifecycle (ActivityWatcher) sees it: told when the activity pauses or goes.
package app.util2;

public interface ActivityDetachListener {
    void onDetach();
}
