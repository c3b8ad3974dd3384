/*
 * Holds one scanned handler method together with the event type it accepts and the thread mode,
 * priority and sticky flag read for it. Every field is final and set only by the constructor, so
 * an instance cannot change once it is built.
 */
package bus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One scanned handler method with the settings of its MessageHandler annotation.
 */
public final class HandlerMethod {
    public final Method method;
    public final Class eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public HandlerMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
