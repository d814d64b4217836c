package com.xm.ark.support.functions.signInDialog;

import android.os.Build;

public final class HideViewTask implements Runnable {
    public final SignInDialog$1 dialog;

    public HideViewTask(SignInDialog$1 SignInDialog1) {
        this.dialog = SignInDialog1;
    }

    @Override
    public final void run() {
        this.dialog.signInDialog.contentLayout.setVisibility(8);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
