package bus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Working state of one handler scan over a subscriber's class chain (pooled in
 * SubscriberMethodCache.statePool).
 */
public final class MethodScanState {
    public Class currentClass;
    public boolean skipSuperclasses;
    public final List<HandlerMethod> foundMethods = new ArrayList<>();
    public final HashMap methodByEventType = new HashMap();
    public final HashMap<String, Class> classByMethodKey = new HashMap<>();
    public final StringBuilder keyBuilder = new StringBuilder(128);

    /**
     * True when the method is the first of its name and event type, or overrides the one found
     * before (subclasses are scanned first, so an overridden superclass method is skipped).
     */
    public boolean checkSignature(Method method, Class eventType) {
        keyBuilder.setLength(0);
        String key = keyBuilder.append(method.getName()).append('>').append(eventType.getName()).toString();
        Class declaringClass = method.getDeclaringClass();
        Class previous = classByMethodKey.put(key, declaringClass);
        if (previous == null || previous.isAssignableFrom(declaringClass)) {
            return true;
        }
        classByMethodKey.put(key, previous);
        return false;
    }
}
