// Stand-in for the Baidu Mobads ad SDK, which no registry serves: reward video ad com.baidu.mobads.sdk.api.RewardVideoAd.
// Plays a placeholder "video" full screen; watching it to the end earns the reward.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends BiddingAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }

    public void setDownloadAppConfirmPolicy(int policy) {}

    public void setExtraInfo(String extra) {}

    public void setUserId(String userId) {}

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

            @Override
            public void onComplete() {
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override public void onSkip(float playScale) { listener.onAdSkip(playScale); }
            @Override public void onClose(float playScale) { listener.onAdClose(playScale); }
        });
    }
}
