package queue;

/** A proxy connect in progress: the socket and the ConnectRequest. */
public class PendingConnect {
    public Object socket;
    public Object request;
}
