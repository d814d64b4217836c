/*
 * Ad event callbacks for one transition ad load, bound to the controller that created them and to
 * the activity the ad was loaded for. When loading succeeds, the ad is shown at once if the
 * controller already asked for immediate display. Otherwise it is shown after the rest of a
 * two-second window measured from the controller's lastShowTime. Closing and failure both run the
 * controller's dismiss path. A finished reward requests the reward through JindouFloatController
 * with a TransitionRewardListener.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;

class TransitionAdListener extends AdEventListener {
    final VideoAdTransitionController controller;

    final Activity activity;

    TransitionAdListener(VideoAdTransitionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    /**
     * Stores the activity in the controller's show runnable and runs it; used by the delayed show
     * path.
     */
    private void showAfterLoad(Activity activity) {
        this.controller.showRunnable.runWithContext(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdClosed() {
        this.controller.dismissRunnable.run();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAdFailed(String errorMsg) {
        // A toast with a decoded text is shown before the dialog, listener and ad worker are torn
        // down.
        ToastUtils.makeText(this.activity, StringDecryptor.decrypt(""), 0).show();
        this.controller.dismissRunnable.run();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void onAdLoaded() {
        if (this.controller.showPending) {
            this.controller.showRunnable.runWithContext(this.activity);
        } else {
            // The delay is 2000 minus the time since lastShowTime. Example: a load that finishes
            // 1500 ms after showTransitionIfNeed waits 500 ms, so the ad appears no earlier than
            // two seconds after the transition began.
            ThreadUtils.runInUIThreadDelayed(() -> showAfterLoad(this.activity), (2000 - (System.currentTimeMillis() - this.controller.lastShowTime)));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRewardFinish() {
        JindouFloatController.getInstance().requestReward(new TransitionRewardListener(this.controller));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
