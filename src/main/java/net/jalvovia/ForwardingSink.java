package net.jalvovia;

import app.callback.ResponseCallback;
import loader.LoadTask;
import loader.RequestBlocker;
import stream.Emitters;

public class ForwardingSink extends UnderlineColorSpan implements ResponseCallback {
    public RequestData upstream;
    public RequestBlocker controller;
    /**
     * Set by close. Responses arriving afterwards are recycled instead of forwarded.
     */
    public boolean closed;
    public int pendingBytes;

    @Override
    public RequestBody getBody() {
        return upstream.getBody();
    }

    @Override
    public void close() {
        // closed is set before the upstream closes, so any later response is dropped.
        closed = true;
        if (this.upstream != null) {
            upstream.close();
        }
    }

    @Override
    public void onFinish() {
        upstream.onFinish();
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
    public String getUrl() {
        if (upstream == null) {
            return null;
        }
        return upstream.getUrl();
    }


    @Override
    public void onResponse(RequestData httpRequest, ResponseData httpResponse) {
        if (closed) {
            if (httpResponse != null) httpResponse.recycle();
            return;
        }
        if (httpResponse != null) {
            // The remaining count is added before emitAll and subtracted after, so pendingBytes
            // grows by what emitAll consumed. For example, 100 remaining with 30 left adds 70.
            this.pendingBytes += httpResponse.remaining;
        }
        Emitters.emitAll(this, httpResponse);
        if (httpResponse != null) {
            this.pendingBytes -= httpResponse.remaining;
        }
        // Cancel the load once its context has gone away
        if (controller != null) {
            LoadTask httpRequest2 = controller.task;
            if (httpRequest2.contextHolder.context.getDeathReason() != null) {
                httpRequest2.logger.log("context has died, cancelling");
                httpRequest2.cancel(true);
            }
        }
    }

    public void attachUpstream(RequestData httpRequest) {
        // The old upstream's response callback is cleared first so it stops delivering into this
        // sink.
        RequestData httpRequest2 = this.upstream;
        if (httpRequest2 != null) {
            httpRequest2.setResponseCallback(null);
        }
        this.upstream = httpRequest;
        httpRequest.setResponseCallback(this);
        // Kind 0 routes upstream errors to this sink's report.
        this.upstream.setErrorCallback(new ResponseParser(this, 0));
    }


}
