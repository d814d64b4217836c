/*
 * Tracks the close-page ad. Once it has loaded, the close and more buttons show it instead of
 * finishing, and simulate-click readiness is recomputed. Closing the ad finishes the dialog.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.ad.listener.AdEventListener;

final class CloseDialogAdListener extends AdEventListener {
    private final GeneralWinningDialog dialog;

    CloseDialogAdListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        dialog.finish();
    }

    @Override
    public void onAdFailed(String reason) {
    }

    @Override
    public void onAdLoaded() {
        dialog.closeAdLoaded = true;
        dialog.simulateClickReady = dialog.calculateOpenSimulateClick();
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onVideoFinish() {

    }
}
