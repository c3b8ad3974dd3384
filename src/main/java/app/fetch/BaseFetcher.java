package app.fetch;

import http.HttpClient;

import app.net.DownloadCallback;
import load.LoadHandle;

import task.Request;

public abstract class BaseFetcher {

  /**
   * A null result is allowed; HttpFetcher returns null for requests it declines.
   */
  public abstract LoadHandle load(HttpClient clients, Request request, DownloadCallback callback);
}
