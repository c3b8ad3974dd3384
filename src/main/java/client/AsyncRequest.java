package client;

import android.net.Uri;

/** An HTTP request as its request line is printed. */
public class AsyncRequest {
    public Uri uri;
    public String method;
    public String proxyHost;
}
