package q3;

import p3.Result;

/**
 * A listener registered with HttpClient.clientHolder; the client calls onPrepare before each request.
 */
public interface Listener {
    boolean canHandle(Request request);

    Result createResult(Source source);

    void onPrepare(Job job);

    void onStart(Job job);

    void onStop(Job job);

    void onPause(Job job);

    void onFinish(Job job);

    void reset();
}
