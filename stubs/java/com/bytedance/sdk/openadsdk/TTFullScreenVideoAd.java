// Stand-in for the Pangle (CSJ) ad SDK full-screen video ad com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
// (no registry serves the SDK): plays a placeholder "video" full screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {}

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        FullScreenVideoAdInteractionListener l = listener;
        AdPlaceholder.playVideo(activity, new AdPlaceholder.VideoEvents() {
            @Override public void onShow() { if (l != null) l.onAdShow(); }
            @Override public void onClick() { if (l != null) l.onAdVideoBarClick(); }
            @Override public void onComplete() { if (l != null) l.onVideoComplete(); }
            @Override public void onSkip() { if (l != null) l.onSkippedVideo(); }
            @Override public void onClose() { if (l != null) l.onAdClose(); }
        });
    }
}
