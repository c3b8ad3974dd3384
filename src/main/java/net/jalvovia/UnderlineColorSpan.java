package net.jalvovia;

import app.callback.ErrorCallback;
import app.callback.ResponseCallback;
import future.BodyParser;
import future.SimpleTask;
import stream.Emitters;

/**
 * Base emitter: keeps the two callbacks and reports the end once. As it is, an emitter that never
 * pauses, with a UTF-8 body; subclasses forward to their source.
 */
public class UnderlineColorSpan implements RequestData {
    public ResponseCallback dataCallback;
    public ErrorCallback errorCallback;
    boolean ended;

    public RequestBody getBody() {
        return null;
    }

    public void close() {
    }

    public void onFinish() {
    }

    public boolean isDone() {
        return false;
    }

    public void pause() {
    }

    public String getUrl() {
        return null;
    }

    public void setResponseCallback(ResponseCallback callback) {
        dataCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    // Runs a body parser over a whole body (emitted at once, then the end) and gives its result.
    public static Object parse(BodyParser parser, byte[] body) throws Exception {
        UnderlineColorSpan emitter = new UnderlineColorSpan();
        SimpleTask task = (SimpleTask) parser.parse(emitter);
        Emitters.emitAll(emitter, new ResponseData(body));
        emitter.report(null);
        if (task.error != null) {
            throw task.error;
        }
        return task.result;
    }

    public void report(Exception e) {
        if (!ended) {
            ended = true;
            errorCallback.onError(e);
        }
    }
}
