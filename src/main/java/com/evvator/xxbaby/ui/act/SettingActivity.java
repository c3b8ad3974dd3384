/*
 * Settings screen: onCreate binds the layout, routes clicks from eleven views to the single
 * onClick dispatcher, and fills in the cache size and login label. onClick picks the action by
 * view id, and gates logout, account cancellation and card creation on CustomerStore's login
 * state. onReceiveMsg refreshes the login label whenever a CustomerVO event arrives, so the label
 * follows login and logout done elsewhere.
 */
package com.evvator.xxbaby.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dialog.LoginDialogFragment;
import app.dialog.PromptDialog;
import app.listener.BaseActivity;
import app.study.CustomerStore;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.CustomerVO;

import common.CacheUtil;

import toast.ToastUtil;

import bus.MessageHandler;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    public TextView logoutTextView;
    public TextView cacheTextView;

    @Override
    public void onClick(View view) {
        // The same view acts as logout when logged in and as login otherwise; PromptDialog type 3
        // is used for the logged-in case.
        if (view.getId() == R.id.tvLogout) {
            if (CustomerStore.isLoggedIn()) {
                new PromptDialog(activity, 3).show();
            } else {
                 LoginDialogFragment dialog = new LoginDialogFragment();
                 dialog.show(getSupportFragmentManager(), "LoginDialog");
            }
        } else if (view.getId() == R.id.llHelpCenter) {
            openActivity(HelpCenterActivity.class);
        } else if (view.getId() == R.id.llClearCache) {
            // The cache directory is deleted synchronously, then the size label is recomputed in a
            // task posted to the view's queue, so it reflects the emptied directory.
            CacheUtil.deleteDir(activity.getCacheDir());
            view.post(() -> cacheTextView.setText(CacheUtil.getCacheSize(activity)));
        } else if (view.getId() == R.id.llLink) {
            new PromptDialog(activity, 0).show();
        } else if (view.getId() == R.id.llCancelAccount) {
            if (CustomerStore.isLoggedIn()) {
                openActivity(CancelAccountActivity.class);
            } else {
                ToastUtil.show("登陆状态下才可以注销哦");
            }
        } else if (view.getId() == R.id.llPermissions) {
            new PromptDialog(activity, 0).show();
        } else if (view.getId() == R.id.llFeedBack) {
            // Feedback and report share FeedBackActivity; the data extra, 0 here and 1 for report,
            // tells them apart.
            startActivity(new Intent(this, FeedBackActivity.class).putExtra("data", 0));
        } else if (view.getId() == R.id.llReport) {
            startActivity(new Intent(this, FeedBackActivity.class).putExtra("data", 1));
        } else if (view.getId() == R.id.llAddNewCard) {
            if (CustomerStore.isLoggedIn()) {
                openActivity(AddCardActivity.class);
            } else {
                ToastUtil.show("登陆状态下才能新增卡片哦");
            }
        } else if (view.getId() == R.id.llUserInfo) {
            openActivity(UserInfoExportActivity.class);
        } else if (view.getId() == R.id.tvAbout) {
            openActivity(AboutActivity.class);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        logoutTextView = findViewById(R.id.tvLogout);
        cacheTextView = findViewById(R.id.tvCacheTxt);

        // Every id handled in onClick must appear here, otherwise its view never reaches onClick.
        int[] viewIds = {R.id.tvLogout, R.id.llHelpCenter, R.id.llClearCache, R.id.llLink, R.id.llCancelAccount, R.id.llPermissions, R.id.llFeedBack, R.id.llReport, R.id.llAddNewCard, R.id.llUserInfo, R.id.tvAbout};
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(this);
        }

        cacheTextView.setText(CacheUtil.getCacheSize(activity));

        if (CustomerStore.isLoggedIn()) {
            logoutTextView.setText("退出登陆");
        } else {
            logoutTextView.setText("去登陆");
        }
    }
    /**
     * Runs on whichever thread posts the event; the CustomerVO itself is ignored and login state
     * is re-read from CustomerStore.
     */
    @MessageHandler(threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(CustomerVO customerVO) {
        if (CustomerStore.isLoggedIn()) {
            logoutTextView.setText("退出登陆");
        } else {
            logoutTextView.setText("去登陆");
        }
    }

}
