// Stand-in for OpenInstall's worker holder.
package app.deviceinfo;

import events.PostQueue;

public class InstallWorkers {
    public static final PostQueue worker = new PostQueue();
}
