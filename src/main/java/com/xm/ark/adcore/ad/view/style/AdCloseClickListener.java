/*
 * Handles a tap on a feed ad's close control. It hands the render's ad container to
 * ViewUtils.removeParent, and first does the same for the container's parent when that parent's
 * runtime class name equals one of four configured names. It then tells the ad's listener the ad
 * was closed and records the click for analytics.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;

public final class AdCloseClickListener implements View.OnClickListener {

    public final NativeAd ad;
    public final BaseFeedRender feedRender;


    public AdCloseClickListener(BaseFeedRender feedRender, NativeAd ad) {
        this.feedRender = feedRender;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        // 父容器是指定的广告SDK容器类时，一并移除
        ViewGroup parentView = ((ViewGroup) feedRender.mAdContainer.getParent());
        // A container with no parent skips the class-name check, and only the container itself is
        // passed on.
        if (parentView != null) {
            try {
                String className = parentView.getClass().getName();
                if (StringDecryptor.decrypt("").equals(className)
                        || StringDecryptor.decrypt("").equals(className)
                        || StringDecryptor.decrypt("").equals(className)
                        || StringDecryptor.decrypt("").equals(className)) {
                    ViewUtils.removeParent(parentView);
                }
            } catch (Exception ignored) {
            }
        }
        // Exceptions from both removal steps are swallowed, so onAdClosed and click tracking below
        // still run.
        try {
            ViewUtils.removeParent(feedRender.mAdContainer);
        } catch (Exception ignored) {
        }

        IAdListener adListener = ad.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
