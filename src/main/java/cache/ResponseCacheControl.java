package cache;

/** Cache-Control directives of a response (-1: not given). */
public class ResponseCacheControl {
    public boolean noCache, noStore, isPublic, mustRevalidate;
    public int maxAgeSeconds = -1, sMaxAgeSeconds = -1;
}
