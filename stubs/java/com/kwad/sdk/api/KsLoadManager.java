// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: the loader com.kwad.sdk.api.KsLoadManager.
// Every load answers on the main thread with one placeholder ad, or with an error where the SDK would (no position).
package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    static final int ERROR_NO_POSITION = 40003;

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    /** Whether the SDK would fill this scene: it needs a position id. */
    private static boolean fills(KsScene scene) {
        return scene != null && scene.posId > 0;
    }

    public String getBidRequestToken(KsScene scene) {
        if (!fills(scene)) return null;
        return android.util.Base64.encodeToString(("ks|" + scene.posId).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!fills(scene)) {
                listener.onError(ERROR_NO_POSITION, "no ad for this position");
                return;
            }
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
        });
    }
}
