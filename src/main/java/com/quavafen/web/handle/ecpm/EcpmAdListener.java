/*
 * Handles ad events for an EcpmAdActivity and reads and writes that activity's fields directly. It
 * shows the ad once it loads and records the ad's eCPM and source id into the activity's callback
 * and encrypt beans. On a load failure or a show failure it sets an error code, posts the callback
 * bean as JSON in an "AppReturnEcpm" event, and schedules the activity to finish 1.5 s later. When
 * the video finishes, it increments a play counter stored in MMKV under codeId and reports it.
 * When the ad closes, it hands control to the activity, which either finishes the ad or handles
 * the close.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.GsonBuilder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.MmkvStore;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.web.R;

import unnamed.VideoTipHelper;

class EcpmAdListener extends AdEventListener {

    /**
     * Shared with the finish tasks, which reach the activity through this field to call finish().
     */
    final EcpmAdActivity activity;

    EcpmAdListener(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // When mAd is null, nothing is shown and no eCPM is recorded.
        if (activity.mAd != null) {
            activity.mAd.show(activity);
            // Without ad info, the ad is still shown, but the beans keep their previous eCPM and
            // source id, and ecpmSuccess is not set.
            if (activity.mAd.getAdInfo() != null) {
                double ecpm = activity.mAd.getAdInfo().getEcpm();

                if (activity.statlogPresenter != null) {
                    activity.statlogPresenter.onAdLoaded(activity.adInfo, ecpm);
                }

                // A manually entered eCPM takes the place of the ad's own one
                if (FeatureToggle.isEnabled() && MmkvStore.getFloat("input_ecpm", -1) != -1) {
                    // A value of -1 means no eCPM was entered. For example, with 12.5 stored, the
                    // callback bean gets 12.5 whatever the ad reported, and ecpmSuccess is left
                    // unset.
                    float inputEcpm = MmkvStore.getFloat("input_ecpm", -1);
                    activity.mCallbackBean.setEcpm(inputEcpm);
                    activity.encryptBean.setSourceId(activity.mAd.getAdInfo().getSourceId());
                    ToastUtils.showShort("使用了手输ecpm-" + inputEcpm);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                } else {
                    activity.mCallbackBean.setEcpm(ecpm);
                    activity.encryptBean.setSourceId(activity.mAd.getAdInfo().getSourceId());
                    // ecpmSuccess becomes true only on this path, where the ad's own eCPM is used.
                    activity.encryptBean.setEcpmSuccess(true);
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAdFailed(String errorStr) {
        // The finish runs later, so the failure event below is posted while the activity is still
        // alive.
        ThreadUtils2.postToMainDelayed(new EcpmAdFailFinishTask(this), 1500L);

        // Codes used across these callbacks: 0 signed, 1 network request failed, 2 ad failed to
        // load, 3 ad failed to show, 4 signature repeats the stored one.
        activity.mCallbackBean.setCode(2);
        activity.mCallbackBean.setError_message(errorStr);
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(activity.mCallbackBean));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAdShowFailed() {
        ThreadUtils2.postToMainDelayed(new EcpmAdShowFailFinishTask(this), 1500L);

        activity.mCallbackBean.setCode(3);
        activity.mCallbackBean.setError_message("广告播放失败");
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(activity.mCallbackBean));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onVideoFinish() {
        // The counter is kept per codeId and starts from 0, so the first finished video stores and
        // reports 1.
        int time = MmkvStore.getInt(activity.codeId, 0);
        time++;
        // The count is sent as a decimal string under countingOEKey, before it is saved.
        AdSdkLauncher.reportError(activity.countingOEKey, "" + time);
        MmkvStore.putInt(activity.codeId, time);
        // Dismisses the tip that onAdShowed shows under the same flag.
        if (RouterServiceManager.getInstance().getDdProvider().isRedPacketTipEnabled()) {
            VideoTipHelper.getInstance().dismiss();
        }
        if (activity.statlogPresenter != null) {
            activity.statlogPresenter.onVideoFinish(activity.adInfo);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdClicked() {
        if (activity.statlogPresenter != null) {
            activity.statlogPresenter.onAdClicked(activity.adInfo);
        }
        // An empty product id skips all reporting. Ids 18125 and 18129 both report 1015 with "1",
        // and any other id reports nothing.
        String prdId = RouterServiceManager.getInstance().getIdProvider().getPrdId();
        if (prdId.isEmpty()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        } else if (prdId.equals("18125")) {
            AdSdkLauncher.reportError(1015, String.valueOf(1));
        } else if (prdId.equals("18129")) {
            AdSdkLauncher.reportError(1015, String.valueOf(1));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdClosed() {
        // adClosed is set before either branch runs, so the activity sees the ad as closed while
        // it handles the close.
        activity.adClosed = true;
        if (activity.statlogPresenter != null) {
            activity.statlogPresenter.onAdClosed(activity.adInfo);
        }
        // The static video state decides the path: true finishes the ad, false passes the close to
        // handleAdClosed.
        if (EcpmAdActivity.getVideoState()) {
            activity.finishAd();
        } else {
            EcpmAdActivity.handleAdClosed(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdShowed() {
        if (RouterServiceManager.getInstance().getDdProvider().isRedPacketTipEnabled()) {
            VideoTipHelper.getInstance().show("看完整视频即可开启红包奖励", R.mipmap.icon_huyi_video_tip_redpacket);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
