/*
 * Starts an HTTP request through the client's connector and returns a future for it.
 */
package app.fetch;

import http.HttpClient;

import app.net.DownloadCallback;
import java.util.concurrent.Future;

import net.Connector;

import app.handler.PostQueue;

import client.AsyncRequest;
import java.util.concurrent.CompletableFuture;

public final class HttpFetcher extends BaseFetcher {

  public final int kind;

  public HttpFetcher(int kind) {
    this.kind = kind;
  }

  /**
   * Only kind 0 with a scheme starting with "http" (so https as well) is sent; every other case
   * returns null.
   */
  @Override
  public final Future load(HttpClient clients, AsyncRequest request, DownloadCallback listener) {
    Connector connector;
		switch (this.kind) {
			case 0:
        if (request.uri.getScheme() != null
            && (request.uri.getScheme().startsWith("http"))) {
          connector = clients.connector;
          PostQueue auxCallback = new PostQueue(this, listener, 11);
          // The same future is passed to the connector and returned, so the caller holds the
          // handle the connector completes.
          CompletableFuture requester = new CompletableFuture();
          connector.enqueue(request, 0, requester, auxCallback);
          return requester;
        }
        // Non-http schemes fall through and are not handled here.
      default: return null;
		}
	}


}
