// Stand-in for the Pangle (CSJ) ad SDK reward video ad com.bytedance.sdk.openadsdk.TTRewardVideoAd
// (no registry serves the SDK): plays a placeholder "video" full screen; watching it to the end earns the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    /** A loaded reward ad may be shown for this long. */
    private static final long VALID_MILLIS = 60 * 60 * 1000L;

    private final long expirationTimestamp = System.currentTimeMillis() + VALID_MILLIS;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {}

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (System.currentTimeMillis() > expirationTimestamp) {
            if (l != null) l.onVideoError();
            return;
        }
        AdPlaceholder.playVideo(activity, new AdPlaceholder.VideoEvents() {
            @Override public void onShow() { if (l != null) l.onAdShow(); }
            @Override public void onClick() { if (l != null) l.onAdVideoBarClick(); }

            @Override
            public void onComplete() {
                if (l == null) return;
                l.onVideoComplete();
                l.onRewardVerify(true, 0, "", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            }

            @Override public void onSkip() { if (l != null) l.onSkippedVideo(); }
            @Override public void onClose() { if (l != null) l.onAdClose(); }
        });
    }
}
