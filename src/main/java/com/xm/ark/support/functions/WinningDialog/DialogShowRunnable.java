/*
 * Holds a GeneralWinningDialog2 and, when run, checks that reference and then calls ViewUtils.show
 * with a null argument.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.os.Build;

import com.xm.ark.adcore.utils.common.ViewUtils;

import java.util.Objects;

public final class DialogShowRunnable implements Runnable {
    public final GeneralWinningDialog2 dialog;

    @Override // java.lang.Runnable
    public final void run() {
        // Throws NullPointerException here if the runnable was built with a null dialog, so show
        // is never reached.
        Objects.requireNonNull(this.dialog);
        ViewUtils.show(null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public DialogShowRunnable(GeneralWinningDialog2 generalWinningDialog2) {
        this.dialog = generalWinningDialog2;
    }
}
