/*
 * Loads and shows a full-screen video ad through UnifiedInterstitialAD for the ad worker
 * framework. requestBidding builds one listener, creates the SDK ad object (with a request token
 * when one is present), applies the mute setting and starts loading. The listener's callbacks
 * become worker events: a received ad records its price and marks loadSucceed, a missing ad moves
 * to the next source, and exposure, click, video completion and close go to adListener. doShow,
 * the bidding notifications, getAdvertisersInformation and destroy all act on the interstitialAd
 * field that requestBidding sets, so they do nothing or fail before it has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 广点通-全屏视频广告
 */
public class GdtRewardVideoAd extends BaseAdWorker {


    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void requestBidding() {
        // The SDK object needs an activity, so without one the worker falls through to the next
        // source and records the failure; debug builds also show a toast.
        if (activity == null) {
            String error = StringDecryptor.decrypt("");
            loadNext();
            loadFailStat(error);
            if (AdSdkLauncher.getSceneAdParams().isDebug()) {
                Toast.makeText(context, StringDecryptor.decrypt("") + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecryptor.decrypt("");
                // The price, price level and extra info are copied from the SDK object before the
                // load is reported, so they are already set when adListener.onAdLoaded runs.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                // Only this callback sets loadSucceed; onNoAD leaves it unchanged.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only once an ad has arrived. Of its callbacks,
                // only onVideoComplete forwards anything to adListener, as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        StringDecryptor.decrypt("");
                        if (error != null) {
                            String errorMsg = StringDecryptor.decrypt("")
                                    + error.getErrorMsg()
                                    + StringDecryptor.decrypt("")
                                    + error.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecryptor.decrypt("");
                    }
                });
            }

            @Override
            public void onVideoCached() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onNoAD(AdError adError) {
                requestAdUrl("", 0, 3);

                StringDecryptor.decrypt("");
                String msg = adError.getErrorMsg();
                // Same order as the missing-activity branch: hand off to the next source first,
                // then record the failure as the SDK error code followed by its message.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onADExposure() {
                // Exposure, not onADOpened, is what counts as the ad being shown for adListener.
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Closing always sends onRewardFinish before onAdClosed, so the reward is reported
                // on close whether or not onVideoComplete fired.
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        // An empty or null requestToken uses the plain constructor; otherwise the token goes to
        // the five-argument constructor, with null in the fourth slot.
        if (TextUtils.isEmpty(requestToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(
                    activity,
                    positionId,
                    listener,
                    null,
                    requestToken);
        }

        if (interstitialAd != null) {
            // A mutedConfig of 0 leaves the SDK's default sound settings. A value of 1 mutes both
            // autoplay and the detail page, and any other value unmutes both; for example, 2 gives
            // muted = false.
            if (mutedConfig != 0) {
                boolean muted = mutedConfig == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }

        // 加载全屏广告
        interstitialAd.loadFullScreenAD();
    }


    @Override
    protected void doShow(Activity activity) {
        // Showing does nothing when requestBidding never created the SDK object.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        // 竞胜
        LiteAbstractAD rewardVideoAD = (LiteAbstractAD) interstitialAd;
        if (rewardVideoAD != null) {
            // Reports the winning price in cents, taken from winEcpmCents.
            rewardVideoAD.sendWinNotification(winEcpmCents);
        }
    }

    @Override
    protected void notifyBiddingLoss(String lossEcpm, int lossReasonCode) {
        // 竞败
        if (interstitialAd != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The loss is reported only when an SDK object exists; it carries the caller's reason
            // code and losing price.
            interstitialAd.sendLossNotification(
                    lossReasonCode,
                    1,
                    lossEcpm);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射逐层读取SDK内部字段，取出广告主信息
        Object adContainer = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object adData = FieldHelp.getField(adContainer, adContainer.getClass(), StringDecryptor.decrypt(""));
        Object data = FieldHelp.getField(adData, adData.getClass(), StringDecryptor.decrypt(""));
        Object adProduct = FieldHelp.getField(data, data.getClass(), StringDecryptor.decrypt(""));
        return (JSONObject) FieldHelp.getField(adProduct, adProduct.getClass().getSuperclass(), StringDecryptor.decrypt(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Matches the price data that onADReceive applies from getECPM and getECPMLevel.
        return true;
    }

    @Override
    public void destroy() {
        // The base worker is torn down before the SDK ad object is released.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
