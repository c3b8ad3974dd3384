package executor;

import java.util.concurrent.ThreadPoolExecutor;

/** The shared story-text pool; callers create it once, under a lock on the holder. */
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();
    public ThreadPoolExecutor executor;
}
