/*
 * Runnable that notifyAdShow sends to the UI thread; it reads the ad's current listener when run
 * and calls onAdShowed if one is set.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

public final class ShowNotifier implements Runnable {
    public final NativeAd nativeAd;

    @Override
    public final void run() {
        IAdListener adListener = nativeAd.mAdListener;
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    public ShowNotifier(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
