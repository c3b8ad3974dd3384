package net.jalvovia;

/** The server an emitter runs on (opaque here). */
public class AsyncServer {
}
