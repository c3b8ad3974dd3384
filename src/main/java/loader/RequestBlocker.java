package loader;

/** Ties a sink to the load it feeds. */
public class RequestBlocker {
    public LoadTask task;
}
