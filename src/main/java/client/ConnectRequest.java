package client;

import net.jalvovia.AsyncSocket;

/** A proxy CONNECT: its callback gets the socket or the failure. */
public class ConnectRequest {
    public ConnectCallback connectCallback;

    public interface ConnectCallback {
        void onConnect(Exception e, AsyncSocket socket);
    }
}
