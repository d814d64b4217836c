/*
 * Drives the banner ad area of the dialog from the banner ad's callbacks. A load shows the ad and
 * animates its background, and a load failure, show failure or close hides the ad area through
 * setAdLayoutVisible(0). Clicks are reported through trackEvent.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;

final class BannerAdListener extends AdEventListener {
    private final GeneralWinningDialog dialog;

    BannerAdListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        if (dialog.bannerAdWorker != null) {
            dialog.bannerAdWorker.show(dialog);
            dialog.openFlowAdAnimation();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        dialog.setAdLayoutVisible(0);
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
        dialog.setAdLayoutVisible(0);
    }

    @Override
    public void onAdClicked() {
        dialog.trackEvent(StringDecryptor.decrypt(""));
    }

    @Override
    public void onAdClosed() {
        dialog.setAdLayoutVisible(0);
    }

    @Override
    public void onVideoFinish() {

    }

    @Override
    public void onStimulateSuccess() {

    }
}
