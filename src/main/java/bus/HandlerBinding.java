package bus;

/**
 * A subscriber registered for one handler method; inactive once unregistered.
 */
public final class HandlerBinding {
    public final Object subscriber;
    public final HandlerMethod method;
    public volatile boolean active = true;

    public HandlerBinding(Object subscriber, HandlerMethod method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
