/*
 * One screen serves both feedback and reports: the int "data" extra picks the layout, and both
 * layouts must provide etTitle, etContent and tvSubmit. Text watchers in modes 0 and 1 follow the
 * two fields, and the submit view gets a BackClickListener in mode 13. submitFeedback and
 * submitReport each build a parameter map, queue an asynchronous GET and pass the reply to a
 * FeedBackCallback in mode 0 or 1.
 */
package com.evvator.xxbaby.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.CustomerVO;

import java.util.HashMap;
import java.util.Map;

import app.click.BackClickListener;
import http.HttpClient;
import http.HttpRequest;
import app.listener.BaseActivity;
import app.listener.FeedBackCallback;
import app.listener.FeedBackTextWatcher;
import app.study.CustomerStore;
import app.study.GsonHolder;
import app.study.OssConfig;
import w3.AppUtils;

/**
 * 反馈或举报
 */
public class FeedBackActivity extends BaseActivity {
    public static final int TYPE_DEFAULT = 0;
    public AppCompatEditText etTitle;
    public AppCompatEditText etContent;
    public String title;
    public String content;
    /**
     * Defaults to feedback; only an intent carrying a nonzero "data" value, e.g. 1, switches to
     * the report layout.
     */
    public int type = TYPE_DEFAULT;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("data", TYPE_DEFAULT);
        }
        if (type == TYPE_DEFAULT) {
            setContentView(R.layout.activity_feed_back);
        } else {
            setContentView(R.layout.activity_report);
        }
        etTitle = findViewById(R.id.etTitle);
        etContent = findViewById(R.id.etContent);
        View tvSubmit = findViewById(R.id.tvSubmit);
        etTitle.addTextChangedListener(new FeedBackTextWatcher(this, 0));
        etContent.addTextChangedListener(new FeedBackTextWatcher(this, 1));
        AppUtils.setTouchBlocker(tvSubmit);
        tvSubmit.setOnClickListener(new BackClickListener(this, 13));
    }

    public static void submitFeedback(final FeedBackActivity context, String title, String content) {
        CustomerVO customer = CustomerStore.getCustomer();
        // With no stored customer the request still goes out, with customerId 0.
        long customerId = 0;
        if (customer != null) {
            customerId = customer.customerId;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("targetId", 0);
        params.put("loginType", 1);
        params.put("title", title);
        params.put("content", content);
        HttpRequest request = HttpClient.newRequest(context.activity);
        String uri = String.format("%s/user/addFeedBackInfo", OssConfig.apiBaseUrl);
        request.open("GET", uri);
        request.params(params);
        request.parseAs(new BooleanResponseType()).enqueue(new FeedBackCallback(context, 0));
        // The event carries the same parameters serialized to JSON and is sent right after
        // queueing, not after the reply arrives.
        AppUtils.reportClickEvent("click_feedBack", GsonHolder.gson.toJson(params), null, null);
    }

    public static void submitReport(final FeedBackActivity context, String title, String content) {
        CustomerVO customer = CustomerStore.getCustomer();
        long customerId = 0;
        if (customer != null) {
            customerId = customer.customerId;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("targetId", 0);
        params.put("loginType", 1);
        // Same map as submitFeedback except the text keys are reportTitle and reportContent; the
        // reply is parsed as an object rather than a boolean, and no click event is reported.
        params.put("reportTitle", title);
        params.put("reportContent", content);


        HttpRequest request = HttpClient.newRequest(context.activity);
        String uri = String.format("%s/user/report", OssConfig.apiBaseUrl);
        request.open("GET", uri);
        request.params(params);
        request.parseAs(new ObjectResponseType()).enqueue(new FeedBackCallback(context, 1));
    }
}
