// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: interstitial ad com.kwad.sdk.api.KsInterstitialAd.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {}

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public int getECPM() { return 0; }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, () -> { if (l != null) l.onAdClicked(); }, () -> {
            if (l == null) return;
            l.onAdClosed();
            l.onPageDismiss();
        });
        if (l != null) l.onAdShow();
    }
}
