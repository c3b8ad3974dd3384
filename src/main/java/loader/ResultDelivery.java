package loader;

import future.SimpleTask;
import net.jalvovia.ResultCallback;

/** Delivery of a load's outcome. */
public final class ResultDelivery {
    // Completes the future, then tells the handler if there is one.
    public static void postResult(Object future, Object handler, Exception e, Object result) {
        ((SimpleTask) future).setComplete(e, result, null);
        if (handler != null) {
            ((ResultCallback) handler).onResult(e, result);
        }
    }
}
