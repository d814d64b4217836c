/*
 * Runnable that refreshes the dialog's more button from its countdown field, showing the remaining
 * count followed by a fixed suffix while it is positive, and a fixed label otherwise.
 */
package com.xm.ark.support.functions.signInDialog;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

public final class CountdownTask implements Runnable {
    public final SignInDialog dialog;

    public CountdownTask(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
                // Negative counts take this branch as well, so the dialog's timer is cancelled
                // (when it exists) even if the count steps past zero.
                if (dialog.countdown <= 0) {
            dialog.moreButton.setText(StringDecryptor.decrypt(""));
            if (dialog.timer != null) {
                dialog.timer.cancel();
            }
        } else {
            dialog.moreButton.setText(String.valueOf(dialog.countdown) + StringDecryptor.decrypt(""));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
