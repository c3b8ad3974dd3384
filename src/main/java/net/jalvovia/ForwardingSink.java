/*
 * Relays data from an upstream DataEmitter to this emitter's own consumers and forwards pause,
 * resume, done and charset queries to that upstream. attachUpstream must run first: it registers
 * this sink as the upstream's response callback, and a kind-0 ResponseParser as its error
 * callback, which hands errors to this sink's report. onResponse then re-emits each buffer unless
 * close has set the closed flag.
 */
package net.jalvovia;

import app.callback.ResponseCallback;
import loader.LoadTask;
import loader.RequestBlocker;
import stream.Emitters;

public class ForwardingSink extends DataEmitterBase implements ResponseCallback {
    public DataEmitter upstream;
    public RequestBlocker controller;
    public boolean closed;
    public int pendingBytes;

    @Override
    public AsyncServer getServer() {
        return upstream.getServer();
    }

    @Override
    public void close() {
        // The flag is set before the upstream is closed, so any data still delivered afterwards is
        // recycled by onResponse instead of being emitted.
        closed = true;
        if (this.upstream != null) {
            upstream.close();
        }
    }

    @Override
    public void resume() {
        upstream.resume();
    }

    @Override
    public boolean isDone() {
        return upstream.isDone();
    }

    @Override
    public final void pause() {
        upstream.pause();
    }

    @Override
    public String charset() {
        // Unlike the other forwarders, this one tolerates a missing upstream.
        if (upstream == null) {
            return null;
        }
        return upstream.charset();
    }


    @Override
    public void onResponse(DataEmitter emitter, ResponseData data) {
        if (closed) {
            if (data != null) data.recycle();
            return;
        }
        if (data != null) {
            // The net change to pendingBytes is the number of bytes emitAll consumed: 100 bytes in
            // with 40 left over adds 60.
            this.pendingBytes += data.remaining;
        }
        Emitters.emitAll(this, data);
        if (data != null) {
            this.pendingBytes -= data.remaining;
        }
        // Cancel the load once its context has gone away
        if (controller != null) {
            LoadTask task = controller.task;
            if (task.contextHolder.context.getDeathReason() != null) {
                task.logger.log("context has died, cancelling");
                task.cancel(true);
            }
        }
    }

    public void attachUpstream(DataEmitter emitter) {
        // The old emitter's response callback is cleared first, so it can no longer feed this sink
        // once the new one is attached.
        DataEmitter previous = this.upstream;
        if (previous != null) {
            previous.setResponseCallback(null);
        }
        this.upstream = emitter;
        emitter.setResponseCallback(this);
        this.upstream.setErrorCallback(new ResponseParser(this, 0));
    }


}
