/*
 * Builds and runs one HTTP request through HttpURLConnection. open, params, parseAs and parseWith
 * fill in the fields before one of the enqueue methods starts a new thread. That thread calls
 * send, which builds the query, lets the client's listeners adjust the request, logs it, applies
 * the TLS settings, writes the form body and checks the status. The body stream is then either
 * read whole and parsed, or handed to a download task. The outcome is always posted to the main
 * looper.
 */
package http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import net.jalvovia.DataEmitterBase;

import app.net.DownloadCallback;
import future.BodyParser;
import httpoptions.TlsSettings;
import n3.RequestPayload;
import q3.Job;
import q3.Listener;
import y3.DownloadTask;

/**
 * One request. Params go in the URL query, or with useBody as a form body. It runs on a background
 * thread and calls back on the main thread.
 */
public class HttpRequest {
    /**
     * The shared client supplies the listeners, TLS settings and log tag that send reads.
     */
    final HttpClient client;
    public boolean useBody;
    /**
     * Given in milliseconds and applied to both the connect timeout and the read timeout.
     */
    public int timeout = 30000;
    // A prepared request body; none of the app's requests has one, params are sent instead.
    public RequestPayload payload;
    String method;
    String url;
    /**
     * Keys and values are turned into text with String.valueOf, so they are sent in the order the
     * map's entrySet gives.
     */
    Map params;
    Type type;
    BodyParser parser;

    HttpRequest(HttpClient client) {
        this.client = client;
    }

    /**
     * Must run before enqueue, since send builds the URL and sets the method from these fields.
     */
    public void open(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public void params(Map params) {
        this.params = params;
    }

    // The body is parsed with Gson into the token's type; without one the result is the body text.
    public HttpRequest parseAs(TypeToken token) {
        type = token.getType();
        return this;
    }

    // The body goes through the parser instead (ResponseParser kind 10: the body as text).
    public HttpRequest parseWith(BodyParser parser) {
        this.parser = parser;
        return this;
    }

    public void enqueue(DownloadCallback callback) {
        new Thread(() -> {
            Object result = null;
            Exception error = null;
            // try-with-resources closes the connection's stream whether reading succeeds or fails.
            try (InputStream in = send()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // A parser wins over a type. With neither set, the result is the body decoded as
                // UTF-8 text.
                result = parser != null ? DataEmitterBase.parse(parser, body.toByteArray()) : type == null ? body.toString("UTF-8") : new Gson().fromJson(body.toString("UTF-8"), type);
            } catch (Exception e) {
                error = e;
            }
            // Copied into effectively final locals so the posted lambda can capture them.
            Exception e = error;
            Object r = result;
            // Every outcome, failure included, reaches the callback on the main thread, never on
            // the worker.
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(e, r));
        }).start();
    }

    // Saves the body to the task's file; its callback (set after this call) gets (error, file).
    public void enqueue(DownloadTask task) {
        new Thread(() -> {
            Exception error = null;
            try (InputStream in = send()) {
                task.listener.save(in);
            } catch (Exception e) {
                // The partly written file is deleted, so a failed download leaves no file behind
                // and the callback gets a null file.
                task.file.delete();
                error = e;
            }
            Exception e = error;
            new Handler(Looper.getMainLooper()).post(() -> task.callback.onCompleted(e, e == null ? task.file : null));
        }).start();
    }

    InputStream send() throws IOException {
        String query = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // For example, entries a=1 and b="x y" give "a=1&b=x+y", since URLEncoder encodes
                // a space as '+'.
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            query = sb.toString();
        }
        String target = query == null || useBody ? url : url + (url.contains("?") ? "&" : "?") + query;
        Job job = new Job(this);
        // Listeners run on the worker thread before the connection is opened, so changes they make
        // through job.params, such as the timeout, still take effect.
        for (Listener listener : client.clientHolder.listeners) {
            listener.onPrepare(job);
        }
        if (client.tag != null) {
            // level is passed to Log.println as the log priority.
            Log.println(client.level, client.tag, method + " " + target);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod(method);
        TlsSettings tls = (TlsSettings) client.clientHolder.config;
        // A custom socket factory and hostname verifier are installed only for https when both are
        // present. Otherwise the connection keeps its defaults.
        if (connection instanceof HttpsURLConnection && tls.sslContext != null && tls.hostnameVerifier != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(tls.sslContext.getSocketFactory());
            ((HttpsURLConnection) connection).setHostnameVerifier(tls.hostnameVerifier);
        }
        // A form body is written only when useBody is set and there are params. Without params
        // nothing is written, whatever useBody is.
        if (useBody && query != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.getBytes("UTF-8"));
            }
        }
        // getResponseCode sends the request. Any status of 400 or above becomes an IOException
        // carrying the status and the URL, which enqueue passes on as the callback's error.
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + target);
        }
        // The caller owns this stream and must close it, as both enqueue methods do.
        return connection.getInputStream();
    }
}
