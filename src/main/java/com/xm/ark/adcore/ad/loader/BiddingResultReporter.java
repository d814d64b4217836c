/*
 * Static helpers that tell an AdLoader the outcome of a bid, passing it the loader chosen as
 * winner. Only a loader in bidding mode receives biddingECPMWin or biddingECPMLoss; for other
 * loaders the methods make only getter and StringDecryptor calls.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;

public class BiddingResultReporter {

    private static final String logTag = StringDecryptor.decrypt("");

    static {
        StringDecryptor.decrypt("");
    }

    static void reportBiddingWin(AdLoader loaderWrapper, AdLoader highPriceLoaderWrapper, AdLoader selfAdLoaderWrapper) {
        StringDecryptor.decrypt("");
        // The self loader wins when given; with self null and a high-price loader X, X is passed
        // as the winner.
        AdLoader winAdLoaderWrapper = selfAdLoaderWrapper != null ? selfAdLoaderWrapper : highPriceLoaderWrapper;
        if (loaderWrapper.isBiddingMode()) {
            loaderWrapper.biddingECPMWin(winAdLoaderWrapper);
            StringDecryptor.decrypt("");
            // Both branches read loaderWrapper.getSource().getSourceType(), so loaderWrapper and
            // its source must be non-null.
            loaderWrapper.getSource().getSourceType();
            StringDecryptor.decrypt("");
            loaderWrapper.getSceneAdId();
            StringDecryptor.decrypt("");
            loaderWrapper.getPositionId();
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            loaderWrapper.getSource().getSourceType();
            StringDecryptor.decrypt("");
            loaderWrapper.getSceneAdId();
            StringDecryptor.decrypt("");
            loaderWrapper.getPositionId();
            StringDecryptor.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportBiddingLoss(AdLoader loaderWrapper, AdLoader selfAdLoaderWrapper) {
        StringDecryptor.decrypt("");
        // With no self loader, the losing loader itself is passed as the winner argument.
        AdLoader winAdLoaderWrapper = selfAdLoaderWrapper != null ? selfAdLoaderWrapper : loaderWrapper;
        if (loaderWrapper.isBiddingMode()) {
            loaderWrapper.biddingECPMLoss(winAdLoaderWrapper);
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
