// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: interstitial ad com.qq.e.ads.interstitial2.UnifiedInterstitialAD.
// A placeholder shown over the activity, as a pop-up or full screen (a placeholder "video" then).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAds;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        AdError error = PlaceholderAds.checkLoad(posId);
        PlaceholderAds.post(() -> {
            if (destroyed) return;
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity host) {
        if (!loaded || destroyed) return;
        loaded = false;
        PlaceholderAds.showFullScreen(host != null ? host : activity, this::click, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity host) {
        if (!loaded || destroyed) return;
        loaded = false;
        UnifiedInterstitialMediaListener media = mediaListener;
        Runnable finish = () -> { if (media != null) media.onVideoComplete(); };
        PlaceholderAds.showFullScreen(host != null ? host : activity, this::click, () -> {
            PlaceholderAds.remove(finish);
            if (media != null) media.onVideoPageClose();
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
        if (media != null) {
            media.onVideoInit();
            media.onVideoReady(PlaceholderAds.VIDEO_MILLIS);
            media.onVideoStart();
        }
        PlaceholderAds.postDelayed(finish, PlaceholderAds.VIDEO_MILLIS);
    }

    private void click() {
        listener.onADClicked();
        if (mediaListener != null) mediaListener.onVideoPageOpen();
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
