/*
 * Passes each page title the WebView reports to a TaskRunnable posted on titleView, so the title
 * is handled on that view's UI thread after super has run.
 */
package app.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.task.TaskRunnable;

public final class TitleWebChromeClient extends WebChromeClient {
    public final TextView titleView;

    public TitleWebChromeClient(TextView textView) {
        this.titleView = textView;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.titleView.post(new TaskRunnable(this, 19, str));
    }
}
