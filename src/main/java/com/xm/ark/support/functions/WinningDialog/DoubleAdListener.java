/*
 * Drives the double-reward video ad. A successful load reveals the double button, showing the ad
 * starts loading the follow-up ad, and earning the reward starts the server-side doubling. Closing
 * the ad shows the follow-up ad if one was created.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;

/**
 * 双倍广告监听
 */
final class DoubleAdListener extends AdEventListener {
    private final GeneralWinningDialog dialog;

    DoubleAdListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        // The button only appears once the ad can actually play. Whether it becomes visible still
        // depends on the bean's isShowDoubleBtn value.
        if (dialog.dialogBean != null) {
            dialog.doubleAdLoaded = true;
            GeneralWinningDialog.updateDoubleButton(dialog, dialog.dialogBean.getIsShowDoubleBtn());
        }
    }

    @Override
    public void onAdFailed(String reason) {
    }

    @Override
    public void onAdShowed() {
        GeneralWinningDialog.loadAfterDoubleAd(dialog);
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onRewardFinish() {
        // The button is hidden so the reward cannot be doubled twice, and a progress dialog covers
        // the wait for the result.
        GeneralWinningDialog.updateDoubleButton(dialog, 0);
        dialog.showDialog();
        // Three paths, tried in order: a third-party JSON request, then a saved
        // IGeneralDialogDoubleRequest, then a wheel-coin request keyed by coin detail id. Results
        // come back through DoubleRewardListener or the dialog's EventBus handlers, which hide the
        // progress dialog.
        if (dialog.dialogBean.getRequestDoubleJsonString() != null) {
            WinningDialogController.getIns(dialog.dialogContext)
                    .thirdPartyDouble(dialog.dialogBean.getRequestDoubleJsonString());
        } else if (dialog.doubleRequest != null) {
            GeneralWinningDialog.requestDoubleReward(dialog);
        } else {
            WinningDialogController.getIns(dialog.dialogContext)
                    .requestWheelCoinDouble(dialog.dialogBean.getCoinDetailId(), dialog.dialogBean.getBusinessType(), dialog.dialogBean.getCoinDetailType());
        }
    }

    @Override
    public void onAdClosed() {
        // afterDoubleAdWorker is only created in onAdShowed when an after-double position is
        // configured, so this can be null.
        if (dialog.afterDoubleAdWorker != null) {
            dialog.afterDoubleAdWorker.show(dialog);
        }
    }

    @Override
    public void onVideoFinish() {

    }
}
