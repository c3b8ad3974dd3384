/*
 * Shows one web page in a WebView, taking its address from the "url" extra that start puts on the
 * launching intent; onCreate reads it, attaches the chrome client (given the title view) and the
 * page client, configures settings and loads it.
 */
package com.evvator.xxbaby.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvator.xxbaby.R;

import app.listener.BaseActivity;
import app.listener.PlainWebViewClient;
import app.listener.TitleWebChromeClient;

public class BrowserActivity extends BaseActivity {
    public String url = null;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context; Android
     * refuses this start from most other contexts.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", url));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        Intent intent = getIntent();
        // Without an intent the field stays null and loadUrl receives null.
        if(intent != null){
            url = intent.getStringExtra("url");
        }
        WebView webView = findViewById(R.id.webView);
        TextView tvTitle = findViewById(R.id.tvTitle);

        webView.setWebChromeClient(new TitleWebChromeClient(tvTitle));
        webView.setWebViewClient(new PlainWebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Compatibility mode lets an HTTPS page load some insecure content, such as images, while
        // still blocking insecure scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl(url);
    }

}
