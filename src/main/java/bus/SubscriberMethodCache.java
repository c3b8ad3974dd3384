package bus;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Handler methods per subscriber class, and the four pooled scan states.
 */
public final class SubscriberMethodCache {
    public static final ConcurrentHashMap<Class, java.util.List<HandlerMethod>> cache = new ConcurrentHashMap<>();
    public static final MethodScanState[] statePool = new MethodScanState[4];
}
