/*
 * Account cancellation screen: it reports a click event when opened, then gives its cancel and
 * confirm views the same listener class, told apart by modes 0 and 1.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;

import com.evvator.xxbaby.R;

import app.listener.BaseActivity;
import app.listener.CancelAccountClickListener;
import w3.AppUtils;

public class CancelAccountActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        // This runs on every creation, so the event is reported again when the activity is
        // recreated.
        AppUtils.reportClickEvent("cancelAccount","注销账号",null,null);

        View tvCancel = findViewById(R.id.tvCancel);
        View tvConfirm = findViewById(R.id.tvConfirm);
        AppUtils.setTouchBlockers(tvCancel, tvConfirm);

        tvCancel.setOnClickListener(new CancelAccountClickListener(this,0));
        tvConfirm.setOnClickListener(new CancelAccountClickListener(this,1));
    }

}
