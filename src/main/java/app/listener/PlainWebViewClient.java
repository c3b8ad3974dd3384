/*
 * Returning false from shouldOverrideUrlLoading keeps each requested page loading inside the
 * WebView instead of passing it to another app.
 */
package app.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
