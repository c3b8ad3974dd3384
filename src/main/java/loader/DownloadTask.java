package loader;

/** A download's future, handler and the result collected so far. */
public class DownloadTask {
    public Object future;
    public Object handler;
    public Object result;
}
