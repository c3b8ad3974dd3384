package http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import q3.Listener;

/**
 * One part of the HTTP client's settings: its config object and its request listeners.
 */
public class ConfigHolder {
    public Object config;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public ConfigHolder(Object config) {
        this.config = config;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
