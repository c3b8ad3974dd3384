package bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import app.parcel.PendingPost;

/**
 * The app's one event bus. Screens subscribe their MessageHandler methods (BaseActivity does the
 * scan); post delivers an event to every active handler whose event type accepts it.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();

    /** Event type to its bindings, highest priority first. */
    public final Map<Class, List<HandlerBinding>> subscriptionsByEventType = new HashMap<>();
    /** Subscriber to the event types it is registered for. */
    public final Map<Object, List<Class>> typesBySubscriber = new HashMap<>();
    public final Logger logger = Logger.getLogger("EventBus");

    public static EventBus getInstance() {
        return instance;
    }

    /** Called under this bus's lock. */
    public void subscribe(Object subscriber, HandlerMethod method) {
        List<HandlerBinding> bindings = subscriptionsByEventType.computeIfAbsent(method.eventType, k -> new CopyOnWriteArrayList<>());
        int i = 0;
        for (HandlerBinding binding : bindings) {
            if (binding.subscriber == subscriber && binding.method.method.equals(method.method)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + method.eventType);
            }
            if (binding.method.priority >= method.priority) {
                i++;
            }
        }
        bindings.add(i, new HandlerBinding(subscriber, method));
        typesBySubscriber.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.eventType);
    }

    /** POSTING handlers run on the caller's thread, MAIN handlers on the main thread. */
    public void post(Object event) {
        List<HandlerBinding> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class, List<HandlerBinding>> entry : subscriptionsByEventType.entrySet()) {
                if (entry.getKey().isAssignableFrom(event.getClass())) {
                    targets.addAll(entry.getValue());
                }
            }
        }
        for (HandlerBinding binding : targets) {
            if (binding.method.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(binding, event));
            } else {
                invoke(binding, event);
            }
        }
    }

    /** Queued (ASYNC) delivery: no handler uses it, and TaskRunnable 26, its caller, is never built. */
    public void deliver(PendingPost post) {
    }

    void invoke(HandlerBinding binding, Object event) {
        if (!binding.active) {
            return;
        }
        try {
            binding.method.method.invoke(binding.subscriber, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + binding.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
