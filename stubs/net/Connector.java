// Stand-in for AndroidAsync's AsyncHttpClient as Ion's HTTP loader (app.fetch.HttpFetcher) calls it; compile-only.
package net;

import java.util.concurrent.CompletableFuture;

import app.handler.PostQueue;
import client.AsyncRequest;

public interface Connector {
    void enqueue(AsyncRequest request, int redirectCount, CompletableFuture handle, PostQueue callback);
}
