package cache;

/** Cache-Control directives of a request (-1: not given). */
public class RequestCacheControl {
    public boolean noCache;
    public int maxAgeSeconds = -1, maxStaleSeconds = -1, minFreshSeconds = -1;
}
