/*
 * Text button that counts down once per second by re-posting itself as a Runnable, showing the
 * remaining seconds and finally re-enabling itself with the resend text. The pending callback is
 * removed on detach so the countdown stops with the view.
 */
package com.evvator.xxbaby.ui.widget;

import app.file.KotlinIntrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class RegisterCountdownView extends AppCompatTextView implements Runnable {

    public int mTotalTime = 60;

    public RegisterCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClickable(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        // 当前按钮被移除的时候需要将这个 View 移除出队列
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public void setTotalTime(int time) {
        mTotalTime = time;
    }

    public int mRemainingTime;

    /**
     * Only the seconds modulo 60 are shown, so 65 yields the same two digits as 5, written with a
     * leading zero.
     */
    public static String formatCountdownText(int time) {
        if (time == 0) {
            return "重新获取验证码";
        }
        int second = time % 60;
        // 如果秒数不足 10 秒，则前面拼个 0 占位
        return String.format("重新获取（%ss）", second >= 10 ? String.valueOf(second) : KotlinIntrinsics.concat("0", second));
    }

    @Override
    public final void run() {
        // Reaching zero ends the loop: no further post, button re-enabled.
        if (mRemainingTime == 0) {
            setText(formatCountdownText(0));
            setEnabled(true);
            return;
        }
        // 当前倒计时的秒数减一，并通知 View 重新绘制
        setText(formatCountdownText(--mRemainingTime) + " ");
        // 再间隔一秒后继续执行倒计时任务
        postDelayed(this, 1000);
    }
}
