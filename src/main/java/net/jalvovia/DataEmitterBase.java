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
public class DataEmitterBase implements DataEmitter {
    public ResponseCallback dataCallback;
    public ErrorCallback errorCallback;
    boolean ended;

    public AsyncServer getServer() {
        return null;
    }

    public void close() {
    }

    public void resume() {
    }

    public boolean isDone() {
        return false;
    }

    public void pause() {
    }

    public String charset() {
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
        DataEmitterBase emitter = new DataEmitterBase();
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
