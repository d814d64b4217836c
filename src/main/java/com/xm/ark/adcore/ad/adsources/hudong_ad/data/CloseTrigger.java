/*
 * Wraps an ad's close-click listener so code holding only this trigger can fire the ad's close
 * callback.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

/**
 * 描述：关闭触发器
 */
public final class CloseTrigger {
    public final HdAdData.CloseClickListener listener;

    public CloseTrigger(HdAdData.CloseClickListener listener) {
        this.listener = listener;
    }

    public final void trigger() {
        listener.runClose();
    }
}
