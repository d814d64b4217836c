// Stand-in for the Baidu Mobads ad SDK, which no registry serves: interstitial ad com.baidu.mobads.sdk.api.ExpressInterstitialAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BiddingAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {}

    public void load() {
        String error = AdPlaceholder.checkLoad(adPlaceId);
        int code = AdPlaceholder.errorCode(adPlaceId);
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdFailed(code, error);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            if (listener != null) listener.onADExposureFailed();
            return;
        }
        ready = false;
        ExpressInterstitialListener l = listener;
        AdPlaceholder.showFullScreen(activity, () -> { if (l != null) l.onAdClick(); },
                () -> { if (l != null) l.onAdClose(); });
        if (l != null) l.onADExposed();
    }
}
