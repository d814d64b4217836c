// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: full-screen video ad com.kwad.sdk.api.KsFullScreenVideoAd.
// Plays a placeholder "video" full screen; a placeholder carries no price (ECPM 0).
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd() {}

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public int getECPM() { return 0; }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    /** An ad can be shown once. */
    public boolean isAdEnable() { return !shown; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
        if (shown) {
            if (l != null) l.onVideoPlayError(1, 0);
            return;
        }
        shown = true;
        AdPlaceholder.playVideo(activity, new AdPlaceholder.VideoEvents() {
            @Override public void onStart() { if (l != null) l.onVideoPlayStart(); }
            @Override public void onClick() { if (l != null) l.onAdClicked(); }
            @Override public void onEnd() { if (l != null) l.onVideoPlayEnd(); }
            @Override public void onSkip(long playedMillis) { if (l != null) l.onSkippedVideo(); }
            @Override public void onDismiss() { if (l != null) l.onPageDismiss(); }
        });
    }
}
