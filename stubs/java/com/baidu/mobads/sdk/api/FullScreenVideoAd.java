// Stand-in for the Baidu Mobads ad SDK, which no registry serves: full-screen video ad com.baidu.mobads.sdk.api.FullScreenVideoAd.
// Plays a placeholder "video" full screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class FullScreenVideoAd extends BiddingAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    public void setRequestParameters(RequestParameters parameters) {}

    public void load() {
        String error = AdPlaceholder.checkLoad(adPlaceId);
        AdPlaceholder.post(() -> {
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Activity host = AdPlaceholder.hostActivity(context);
        if (!loaded || host == null) {
            listener.onAdFailed("no ad to show");
            return;
        }
        loaded = false;
        AdPlaceholder.playVideo(host, new AdPlaceholder.VideoEvents() {
            @Override public void onShow() { listener.onAdShow(); }
            @Override public void onClick() { listener.onAdClick(); }
            @Override public void onComplete() { listener.playCompletion(); }
            @Override public void onSkip(float playScale) { listener.onAdSkip(playScale); }
            @Override public void onClose(float playScale) { listener.onAdClose(playScale); }
        });
    }
}
