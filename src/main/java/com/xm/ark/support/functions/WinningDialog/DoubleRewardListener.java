/*
 * Receives the result of a saved double request. Both outcomes hide the progress dialog, and on
 * success the ticker shows the doubled amount unless the activity has already been destroyed.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.base.common.ad.IDoubleListener;

final class DoubleRewardListener implements IDoubleListener {
    private final GeneralWinningDialog dialog;

    DoubleRewardListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int doubledCoin) {
        if (dialog.isDestory()) {
            return;
        }
        dialog.hideDialog();

        if (dialog.rewardTicker != null) {
            dialog.rewardTicker.setText(String.valueOf(doubledCoin));
        }
    }

    @Override
    public void onFail(String message) {
        dialog.hideDialog();
    }
}
