package com.evvator.xxbaby.ui.act;

import android.os.Bundle;

import base.CompatActivity;

import com.evvator.xxbaby.R;

import text.TextJoiner;

/**
 * Bare screen that runs TextJoiner.join on a sample mixing Chinese, letters and digits.
 */
public class TestActivity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        TextJoiner.join("我爱中文ABC123");
    }


}
