package pending;

/** A request waiting to be sent: its future, the request once ready, and what runs then. */
public class PendingRequest {
    public Object future;
    public Object request;
    public Object onReady;
}
