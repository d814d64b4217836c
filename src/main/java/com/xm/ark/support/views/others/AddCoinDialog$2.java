/*
 * Ad event callbacks for AddCoinDialog. A load marks the dialog's adLoaded flag and shows the ad
 * in the dialog. A close or a finished video ends the dialog at once, and a failure ends it after
 * three seconds. The adLoaded flag is read by the dialog's own five-second timeout.
 */
package com.xm.ark.support.views.others;

import android.os.Build;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

class AddCoinDialog$2 extends AdEventListener {
    /**
     * The dialog's package-visible fields are used directly, so this class has to stay in the same
     * package.
     */
    final AddCoinDialog dialog;

    AddCoinDialog$2(AddCoinDialog adcoindialog) {
        super();
        dialog = adcoindialog;
    }

    @Override
    public void onAdClosed() {
        dialog.finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdFailed(String errorMsg) {
        // Finishing is deferred 3000 ms on the UI thread through FinishDialogTask, so after a
        // failure the coin screen stays up that long.
        ThreadUtils.runInUIThreadDelayed(new FinishDialogTask(this), 3000L);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdLoaded() {
        // Set before showing so the dialog's five-second timeout no longer finishes it.
        dialog.adLoaded = true;
        if (dialog.adWorker != null) {
            dialog.adWorker.show(dialog);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        dialog.finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
