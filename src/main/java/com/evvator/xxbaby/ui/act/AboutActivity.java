/*
 * About screen that wires five agreement rows and a TextView to one AboutClickListener type. Each
 * listener gets a distinct index from 0 to 5, and that index is the only thing that sets them
 * apart. Only the five rows are passed to AppUtils.setTouchBlockers.
 */
package com.evvator.xxbaby.ui.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listener.AboutClickListener;
import app.listener.BaseActivity;

import com.evvator.xxbaby.R;

import w3.AppUtils;

public class AboutActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        View userAgreement = findViewById(R.id.llUserAgreement);
        View privacyPolicy = findViewById(R.id.llPrivateAgreement);
        View revokeAgreement = findViewById(R.id.llPrivateAgreementReCall);
        View privacySummary = findViewById(R.id.llPrivateAgreementV2);
        View childAgreement = findViewById(R.id.llChildAgreement);
        TextView miit = findViewById(R.id.tvMiitGov);
        // underline the text
        miit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // miit is left out of this array, so only the five agreement rows go through
        // setTouchBlockers.
        View[] blockers = new View[]{userAgreement, privacyPolicy, revokeAgreement, privacySummary, childAgreement};
        AppUtils.setTouchBlockers(blockers);
        // Indices follow no layout order: revokeAgreement gets 4 and privacySummary gets 2.
        userAgreement.setOnClickListener(new AboutClickListener(this, 0));
        privacyPolicy.setOnClickListener(new AboutClickListener(this, 1));
        privacySummary.setOnClickListener(new AboutClickListener(this, 2));
        childAgreement.setOnClickListener(new AboutClickListener(this, 3));
        revokeAgreement.setOnClickListener(new AboutClickListener(this, 4));
        miit.setOnClickListener(new AboutClickListener(this, 5));
    }
}
