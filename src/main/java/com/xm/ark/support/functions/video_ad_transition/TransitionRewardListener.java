/*
 * Handles the result of the reward request started when a transition ad's reward finishes. A
 * successful result is cast to JindouFloatConfig and turned into a winning dialog bean that
 * carries the configured coin reward, a more button with jump type -1, and ad display turned on.
 * The support service then shows that dialog with the controller's current SceneAdRequest. onFail
 * shows nothing.
 */
package com.xm.ark.support.functions.video_ad_transition;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

class TransitionRewardListener implements ICommonRequestListener {
    final VideoAdTransitionController controller;

    TransitionRewardListener(VideoAdTransitionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(String error) {
        StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the request delivers any other type; a null result
        // passes through and is handled below.
        onSuccess((JindouFloatConfig)result);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void onSuccess(JindouFloatConfig config) {
        // A null config shows no dialog.
        if (config != null) {
            GeneralWinningDialogBean generalWinningDialogBean = new GeneralWinningDialogBean();
            generalWinningDialogBean.setReward(config.getCoin());
            generalWinningDialogBean.setIsShowMoreBtn(1);
            generalWinningDialogBean.setMoreBtnJumpType(-1);
            generalWinningDialogBean.setMoreBtnText(StringDecryptor.decrypt(""));
            generalWinningDialogBean.setFlowPosition(StringDecryptor.decrypt(""));
            generalWinningDialogBean.setIsShowAd(1);
            // Reads the request stored by the latest showTransitionIfNeed call, since the
            // singleton controller replaces this field on each accepted transition.
            SceneAdRequest request = this.controller.sceneAdRequest;
            int i = AdSdkLauncher.UNSET_FLAG;
            ModuleService.getService(ISupportService.class)
                    .showGeneralWinningDialog(generalWinningDialogBean, request);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
