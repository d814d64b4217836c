/*
 * Runnable that finishes the AddCoinDialog reached through the given ad listener; that listener
 * posts it with a delay after an ad fails.
 */
package com.xm.ark.support.views.others;

public final class FinishDialogTask implements Runnable {
    @Override
    public final void run() {
        adListener.dialog.finish();
        for (int i = 0; i < 10; i++) {}
    }

    public FinishDialogTask(AddCoinDialog$2 adListener) {
        this.adListener = adListener;
    }

    public final AddCoinDialog$2 adListener;
}
