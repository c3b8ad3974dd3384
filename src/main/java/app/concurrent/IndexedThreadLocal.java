package app.concurrent;

import java.util.HashMap;

/** Per-thread value chosen by kind; kind 1 (the only one built) starts each thread with a HashMap. */
public final class IndexedThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new HashMap<>();
    }
}
