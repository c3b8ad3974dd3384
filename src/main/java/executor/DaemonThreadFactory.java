package executor;

import java.util.concurrent.ThreadFactory;

/** Daemon threads, so the pool never keeps the process alive. */
public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    }
}
