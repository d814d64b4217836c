// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: reward video ad com.kwad.sdk.api.KsRewardVideoAd.
// Plays a placeholder "video" full screen; watching it to the end earns the reward.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() {}

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    /** An ad can be shown once. */
    public boolean isAdEnable() { return !shown; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (shown) {
            if (l != null) l.onVideoPlayError(1, 0);
            return;
        }
        shown = true;
        AdPlaceholder.playVideo(activity, new AdPlaceholder.VideoEvents() {
            @Override public void onStart() { if (l != null) l.onVideoPlayStart(); }
            @Override public void onClick() { if (l != null) l.onAdClicked(); }

            @Override
            public void onEnd() {
                if (l == null) return;
                l.onVideoPlayEnd();
                l.onRewardVerify();
            }

            @Override public void onSkip(long playedMillis) { if (l != null) l.onVideoSkipToEnd(playedMillis); }
            @Override public void onDismiss() { if (l != null) l.onPageDismiss(); }
        });
    }
}
