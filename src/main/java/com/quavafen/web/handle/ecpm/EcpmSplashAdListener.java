/*
 * Handles ad events for an EcpmSplashAdActivity and writes into the two beans it was constructed
 * with rather than into activity fields. On load it shows the splash ad and records its eCPM and
 * source id. On a load or show failure it posts an "AppReturnEcpm" event with code 2 or 3 and
 * finishes the activity after 1.5 s. When the video finishes, it records the eCPM again and then
 * calls the activity's static finishAd, unless a manually entered eCPM is active. When the ad
 * closes, it calls finishAd as well.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.MmkvStore;
import com.obraren.tool.utils.ThreadUtils2;

class EcpmSplashAdListener extends AdEventListener {

    final EcpmSplashAdActivity activity;

    /**
     * Every callback writes into these same instances, and finishAd receives both of them.
     */
    final EcpmCallbackBean callbackBean;
    final EncryptBean encryptBean;

    EcpmSplashAdListener(EcpmSplashAdActivity activity, EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        this.activity = activity;
        this.callbackBean = callbackBean;
        this.encryptBean = encryptBean;
    }

    @Override
    public void onAdLoaded() {
        // When splashAd is null, nothing is shown or recorded.
        if (activity.splashAd != null) {
            activity.splashAd.show(activity);
            if (activity.splashAd.getAdInfo() != null) {
                double ecpm = activity.splashAd.getAdInfo().getEcpm();
                // A manually entered eCPM takes the place of the ad's own one
                if (FeatureToggle.isEnabled() && MmkvStore.getFloat("input_ecpm", -1) != -1) {
                    float inputEcpm = MmkvStore.getFloat("input_ecpm", -1);
                    callbackBean.setEcpm(inputEcpm);
                    encryptBean.setSourceId(activity.splashAd.getAdInfo().getSourceId());
                    ToastUtils.showShort("使用了手输ecpm-" + inputEcpm);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                } else {
                    callbackBean.setEcpm(ecpm);
                    encryptBean.setSourceId(activity.splashAd.getAdInfo().getSourceId());
                    encryptBean.setEcpmSuccess(true);
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Used by onAdFailed's delayed lambda; onAdShowFailed gets the same result through
     * EcpmSplashFinishTask.
     */
    private void finishActivity() {
        activity.finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdFailed(String errorStr) {
        ThreadUtils2.postToMainDelayed(() -> finishActivity(), 1500L);

        // Code 2 marks a load failure; the finish is already scheduled, so it runs after this
        // event is posted.
        callbackBean.setCode(2);
        callbackBean.setError_message(errorStr);
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdShowFailed() {
        ThreadUtils2.postToMainDelayed(new EcpmSplashFinishTask(this), 1500L);
        // Code 3 marks a failure to show an ad that had loaded.
        callbackBean.setCode(3);
        callbackBean.setError_message("广告播放失败");
        AdSdkLauncher.postEvent("AppReturnEcpm",
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onVideoFinish() {
        // Capturing the eCPM again here means the beans hold the values that were current when the
        // video ended.
        if (activity.splashAd != null) {
            if (activity.splashAd.getAdInfo() != null) {
                double ecpm = activity.splashAd.getAdInfo().getEcpm();
                // With a manually entered eCPM the ad is not finished here
                if (FeatureToggle.isEnabled() && MmkvStore.getFloat("input_ecpm", -1) != -1) {
                    float inputEcpm = MmkvStore.getFloat("input_ecpm", -1);
                    callbackBean.setEcpm(inputEcpm);
                    encryptBean.setSourceId(activity.splashAd.getAdInfo().getSourceId());
                    ToastUtils.showShort("使用了手输ecpm-" + inputEcpm);
                    for (int i = 0; i < 10; i++) {}
                    return;
                } else {
                    callbackBean.setEcpm(ecpm);
                    encryptBean.setSourceId(activity.splashAd.getAdInfo().getSourceId());
                    // ecpmSuccess becomes true only when the ad's own eCPM is used.
                    encryptBean.setEcpmSuccess(true);
                }
            }
        }
        // Also reached when splashAd or its info is null, so finishAd can run with beans that were
        // never filled in.
        EcpmSplashAdActivity.finishAd(activity, callbackBean, encryptBean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdClicked() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdClosed() {
        // Runs on every close, even if onVideoFinish has already called finishAd, so both events
        // lead to a finishAd call.
        EcpmSplashAdActivity.finishAd(activity, callbackBean, encryptBean);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
