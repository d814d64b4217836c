package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.ActivityHolder;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/**
 * Reports progress to the holder's activity on each tick of the countdown.
 */
class WebCountDownTimer extends CountDownTimer {
    final ActivityHolder webHolder;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    WebCountDownTimer(WebTimerLauncher launcher, long millisInFuture, long countDownInterval, ActivityHolder webHolder) {
        super(millisInFuture, countDownInterval);
        this.webHolder = webHolder;
    }

    /**
     * Nothing is done at the end. Progress is reported only from ticks.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The holder must hold a non-null activity on every tick, or this throws.
        CommonWebViewActivity activity = webHolder.activity;
        activity.onTaskProgress(0);
    }
}
