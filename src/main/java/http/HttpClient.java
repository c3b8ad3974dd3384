package http;

import android.content.Context;

import httpoptions.TlsSettings;
import net.Connector;

/**
 * The app's one HTTP client. loggingHolder.config is the client itself (tag and level of the request
 * log); clientHolder holds the TLS settings and the listeners told of each request.
 */
public class HttpClient {
    private static HttpClient instance;
    public final ConfigHolder loggingHolder = new ConfigHolder(this);
    public final ConfigHolder clientHolder = new ConfigHolder(new TlsSettings());
    public String tag;
    public int level;
    /** Only app.fetch's HTTP loader reads it; nothing sets it. */
    public Connector connector;

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public static HttpRequest newRequest(Context context) {
        return new HttpRequest(getInstance(context));
    }
}
