package net.jalvovia;

/** A socket as the proxy connect callback sees it. */
public interface AsyncSocket {
    boolean isOpen();
}
