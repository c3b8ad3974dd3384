/*
 * Code-entry step of account cancellation: the confirm view gets a touch blocker and a
 * DispatchClickListener in mode 6 that is handed the code field, so the entered text is reachable
 * when confirm is clicked.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvator.xxbaby.R;

import app.listener.BaseActivity;
import app.task.DispatchClickListener;
import w3.AppUtils;

public class CancelAccountCodeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account_code);

        AppCompatEditText etCode = findViewById(R.id.et_code);
        View tvConfirm = findViewById(R.id.tvConfirm);
        AppUtils.setTouchBlocker(tvConfirm);

        tvConfirm.setOnClickListener(new DispatchClickListener(this,6,etCode));
    }

}
