package app.fetch;

import http.HttpClient;

import app.net.DownloadCallback;
import load.LoadHandle;

import net.Connector;

import queue.PostQueue;

import task.Request;
import task.RequestHandle;

public final class HttpFetcher extends BaseFetcher {

  /**
   * Only kind 0 loads anything; every other kind returns null.
   */
  public final int kind;

  public HttpFetcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final LoadHandle load(HttpClient clients, Request request, DownloadCallback listener) {
    Connector connector;
		switch (this.kind) {
			case 0:
        // startsWith matches both http and https schemes.
        if (request.uri.getScheme() != null
            && (request.uri.getScheme().startsWith("http"))) {
          connector = clients.connector;
          PostQueue auxCallback = new PostQueue(this, listener, 11);
          RequestHandle requester = new RequestHandle();
          connector.enqueue(request, 0, requester, auxCallback);
          // The caller gets back the same handle that was passed to enqueue.
          return requester;
        }
        // Non-http schemes fall through and are not handled here.
      default: return null;
		}
	}


}
