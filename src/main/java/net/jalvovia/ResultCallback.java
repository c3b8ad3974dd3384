package net.jalvovia;

/** Completion of a future: (error, null) or (null, result). */
public interface ResultCallback {
    void onResult(Exception e, Object result);
}
