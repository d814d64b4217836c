/*
 * Loads and shows a reward video ad through the mobads SDK inside the ad core's loader framework.
 * loadAfterInit builds the RewardVideoAd with a listener, sets the reward callback user id, extra
 * data and request parameters, and then starts the load. The listener forwards SDK events to
 * adListener, which may be null. Both failure callbacks record a statistic and call loadNext.
 * Bidding results go back to the SDK: a win when the ad is shown, and a loss through
 * biddingECPMLoss. The rewardVideoAd field links these steps, so loadAfterInit must run before
 * doShow or getAdData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * <pre>
 *     Remark:
 *         Baidu Ad.
 * </pre>
 */
public class BaiduRewardVideoWorker extends BaseBaiduAdLoader {
    /**
     * Assigned only in loadAfterInit. doShow and getAdData dereference it without a null check, so
     * calling either before a load throws NullPointerException.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    @Override
    protected void doShow(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
         rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if(rewardVideoAd != null) {
                    StringDecoder.decode("");
                    getSource().getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    rewardVideoAd.getECPMLevel();
                    // Once the ad is actually on screen, its own ECPM level is reported to the SDK
                    // as the winning bid.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

             @Override
             public void onVideoDownloadSuccess() {
                 StringDecoder.decode("");
                 if (isSpecialProperty()) {
                     // When isSpecialProperty holds, the ECPM level string is parsed and stored as
                     // this source's current price before onAdLoaded fires, so listeners already
                     // see the price.
                     setCurADSourceEcpmPrice(parseEcpm(rewardVideoAd.getECPMLevel()));
                 }
                 if (adListener != null) {
                     // Readiness is signalled here, after the video download succeeds, rather than
                     // in the SDK's onAdLoaded, which forwards nothing.
                     adListener.onAdLoaded();
                 }
             }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");

            }

            public void playCompletion() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                // A download failure is treated like a load failure: it records the statistic and
                // then calls loadNext, the same as onAdFailed.
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }


            public void onAdClick() {
                StringDecoder.decode("");

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            public void onAdSkip(float playScale) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            public void onAdClose(float playScale) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            public void onAdFailed(String erro) {
                StringDecoder.decode("");
                // The SDK's error string is passed unchanged as the failure reason before loadNext
                // is called.
                loadFailStat(erro);
                loadNext();
            }

            public void onRewardVerify(boolean verified) {

            }

        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The reward callback user id and extra data must be set before load() so that they go out
        // with the request.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));

        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        // Loading starts only after every setter above, so request parameters set after this call
        // would not take effect for this load.
        rewardVideoAd.load();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    // Reads the SDK's internal ad data through reflection
    @Override
    protected Object getAdData() throws Throwable{
        // Reads a field of rewardVideoAd by name, then a field of that inner object. Any
        // reflection failure is thrown to the caller, as the throws clause allows.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The base loss handling runs first. The loss is reported to the SDK only if an ad was
        // created, with the price label and statistics built from the winning loader.
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            String priceLabel = getPriceLabel();
            HashMap<String, Object> params = buildStatisticsMap(adLoader);

            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            params.toString();
            rewardVideoAd.biddingFail(priceLabel, params);
        }
    }

}
