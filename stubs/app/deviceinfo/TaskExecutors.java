// Stand-in for OpenInstall's background executor.
package app.deviceinfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();
}
