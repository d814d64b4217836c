/*
 * Loads and shows a Kuaishou full-screen video ad as one ad source of the ad framework.
 * requestBidding runs loadAd through runWhenSdkReady. The load callback keeps the first ad,
 * records its request id and eCPM, and notifies the listener, while failures pass to the next
 * source via loadNext and record a failure stat. doShow attaches an interaction listener that maps
 * SDK playback events onto IAdListener, then plays in portrait. A successful load must come before
 * doShow, which otherwise returns without effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */

public class KsFullScreenVideoAdSource extends KsBaseAdLoader {

    /**
     * Set only by a successful load callback; null until then, and both doShow and
     * getAdvertisersInformation depend on it.
     */
    private KsFullScreenVideoAd fullScreenAd;


    public KsFullScreenVideoAdSource(Context ctx, AdSource ad, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     IAdListener adListener, AdWorkerParams adWorkParams, String requestId) {
        super(ctx, ad, positionConfigItem, adListener, adWorkParams, requestId);
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        KsScene scene = buildSceneBuilder().build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Passes to the next source first, then records the failure with a fixed prefix,
                // the numeric code and the SDK message.
                loadNext();
                loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), msg));
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                StringDecryptor.decrypt("");
                // A null list, an empty list or a null first element counts as a failure; when
                // several ads come back, only the first is used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecryptor.decrypt(""));
                } else {
                    fullScreenAd = list.get(0);
                    fillRequestId(fullScreenAd.getMediaExtraInfo());

                    //是否启用了eCPM
                    if (fullScreenAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(fullScreenAd.getECPM() / 100.0d);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void requestBidding() {
        runWhenSdkReady(this::loadAd);
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns silently when no ad is loaded, the SDK reports the ad unusable, or there is no
        // activity; no listener event fires then.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            return;
        }

        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClicked() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                StringDecryptor.decrypt("");
                // Dismissal reports reward-finish then close, in that order, even after a skip.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // Playback errors are not forwarded to adListener.
            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoPlayStart() {
                // The listener's shown event is tied to playback start, not to the page opening.
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });

        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        KsVideoPlayConfig config = builder.showLandscape(false).build();

        // A mutedConfig of 0 keeps the SDK default, 1 turns sound off, and any other value turns
        // it on.
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(mutedConfig != 1);
        }

        fullScreenAd.showFullScreenVideoAd(activity, config);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reported as a reward video type although a full-screen video is loaded.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad by reflection; it throws when fullScreenAd is null
        // or the field is absent, which the throws clause passes to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
