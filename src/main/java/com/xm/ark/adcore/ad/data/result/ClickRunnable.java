/*
 * Runnable that tells a native ad's listener about a click when it runs, and does nothing if the
 * ad has no listener.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

public final class ClickRunnable implements Runnable {

    public final NativeAd adObject;

    @Override
    public final void run() {
        // The listener is read when the runnable runs, so one set after construction is still
        // called.
        IAdListener iAdListener = this.adObject.mAdListener;
        if (iAdListener != null) {
            iAdListener.onAdClicked();
        }
    }

    public ClickRunnable(NativeAd nativeAd) {
        this.adObject = nativeAd;
    }
}
