/*
 * CountDownTimer that writes the remaining whole seconds into the activity's countDownView on each
 * tick. When the timer finishes, it enables the view again and sets its final text.
 */
package com.test.rommatch.activity;

import android.os.CountDownTimer;

import com.quavafen.callshow.StringDecryptor;

class ButtonCountdownTimer extends CountDownTimer {
    final PermissionVivoGuideActivity activity;

    ButtonCountdownTimer(PermissionVivoGuideActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countDownView.setEnabled(true);
        // The view is re-enabled only here, so it stays in whatever enabled state the caller set
        // until the countdown ends.
        activity.countDownView.setText(StringDecryptor.decrypt("y7un36mW0bGg0pe1"));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are split into 500 ms units and then halved, which gives
        // whole seconds rounded down. For example, 2999 ms gives 5 units, shown as 2.
        int ticks = (int) (millisUntilFinished / 500L);
        activity.countDownView.setText(String.valueOf(ticks / 2));
    }
}
