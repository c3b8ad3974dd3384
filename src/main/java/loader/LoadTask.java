package loader;

/** A running load: the context it serves (gone when getDeathReason is not null) and its log. */
public class LoadTask {
    public final Holder contextHolder = new Holder();
    public final Logger logger = new Logger();

    public boolean cancel(boolean interrupt) {
        return false;
    }

    public static class Holder {
        public final ContextRef context = new ContextRef();
    }

    public static class ContextRef {
        public String getDeathReason() {
            return null;
        }
    }

    public static class Logger {
        public void log(String message) {
        }
    }
}
