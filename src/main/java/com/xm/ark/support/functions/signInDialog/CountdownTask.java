package com.xm.ark.support.functions.signInDialog;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

public final class CountdownTask implements Runnable {
    public final SignInDialog$2 countdown;

    public CountdownTask(SignInDialog$2 SignInDialog2) {
        this.countdown = SignInDialog2;
    }

    @Override
    public final void run() {
        SignInDialog$2 owner = this.countdown;
        if (owner.dialog.countdownSeconds <= 0) {
            owner.dialog.countdownView.setText(StringDecryptor.decrypt(""));
            if (owner.dialog.countdownTimer != null) {
                owner.dialog.countdownTimer.cancel();
            }
        } else {
            owner.dialog.countdownView.setText(String.valueOf(owner.dialog.countdownSeconds) + StringDecryptor.decrypt(""));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
