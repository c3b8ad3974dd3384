package loader;

/** A load's future and the handler its result goes to. */
public class LoadRequest {
    public Object future;
    public Object handler;
}
