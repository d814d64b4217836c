/*
 * Runnable that tells a native ad's listener that showing the ad failed. It passes the stored
 * error details only to listeners that accept them.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class ShowFailedRunnable implements Runnable {

    public final NativeAd adObject;
    public final ErrorInfo errorInfo;

    @Override
    public final void run() {
        NativeAd adObject2 = this.adObject;
        ErrorInfo errorInfo2 = this.errorInfo;
        // If the ad has no listener, nothing happens.
        IAdListener iAdListener = adObject2.mAdListener;
        if (iAdListener != null) {
            // IAdListener2 listeners receive the ErrorInfo. Plain IAdListener listeners get the
            // callback with no arguments, so the error details are not passed to them.
            if (iAdListener instanceof IAdListener2) {
                ((IAdListener2) iAdListener).onAdShowFailed(errorInfo2);
            } else {
                iAdListener.onAdShowFailed();
            }
        }
    }

    public ShowFailedRunnable(NativeAd nativeAd, ErrorInfo errorInfo2) {
        this.adObject = nativeAd;
        this.errorInfo = errorInfo2;
    }
}
