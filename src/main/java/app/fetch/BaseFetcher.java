/*
 * Declares the base contract for loaders that start an asynchronous request and return its Future.
 */
package app.fetch;

import http.HttpClient;

import app.net.DownloadCallback;
import java.util.concurrent.Future;

import client.AsyncRequest;

public abstract class BaseFetcher {

  public abstract Future load(HttpClient clients, AsyncRequest request, DownloadCallback callback);
}
