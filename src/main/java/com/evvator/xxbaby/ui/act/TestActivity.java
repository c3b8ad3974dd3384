package com.evvator.xxbaby.ui.act;

import android.os.Bundle;

import compat.BaseAppActivity;

import com.evvator.xxbaby.R;

import app.text.PinyinConverter;

/**
 * Bare screen that runs PinyinConverter.toPinyin on a sample mixing Chinese, letters and digits.
 */
public class TestActivity extends BaseAppActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        PinyinConverter.toPinyin("我爱中文ABC123");
    }


}
