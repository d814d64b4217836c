/*
 * Adapts the Baidu native feed SDK to the ad-core loader contract. The constructor builds a
 * BaiduNativeManager for the position, and loadAfterInit requests feed ads with the base class's
 * request parameters. A successful load keeps the first NativeResponse and wraps it in a
 * BaiduNativeAd stored in the inherited nativeAdData, which doShow later renders. The stored
 * response is also what later bidding reports use: bidding success when the ad is shown under
 * isSpecialProperty, and bidding failure with a price label and statistics map when another loader
 * wins. Load failures are recorded and passed on through loadFailStat and loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseBaiduAdLoader {
    /**
     * Stays null until onNativeLoad succeeds, so doShow and biddingECPMLoss check it before use.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
        // Uses the positionId field set by the superclass constructor, so this must run after
        // super.
        baiduNativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected Object getAdData() throws Throwable {
        // Reads one field, named by a decrypted string, from the stored response through
        // reflection, and returns that raw value as the ad data.
        final Object adData = ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decrypt("")).get();
        for (int ii = 0; ii < 10; ++ii) {

        }
        return adData;
    }

    @Override
    protected void loadAfterInit() {
        // The request parameters come from the shared builder in the base loader, so request
        // options are set there and not here.
        final RequestParameters build = createRequestBuilder().build();
        baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

                @Override
                public void onNativeFail(int reason, String message) {
                    // Combines the SDK's numeric reason and its message into one failure text for
                    // the statistics call.
                    final String failReason = StringHelper.


                            appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(reason), message

                            );
                    StringDecryptor.decrypt("");

                    // Records the failure before calling loadNext. The no-ad callback and the
                    // empty-list case below follow the same order.
                    loadFailStat(failReason);
                    loadNext();
                    for (int ii = 0; ii < 10; ++ii) {

                    }
                }

                /**
                 * 信息流广告请求成功回调
                 * @param ads 返回的广告列表
                 */
                @Override
                public void onNativeLoad(List<NativeResponse> ads) {
                    StringDecryptor.decrypt("");
                    // A null or empty list counts as a failed load even though the SDK reported
                    // success.
                    if (ads == null || ads.size() == 0) {
                        loadFailStat(StringDecryptor.decrypt(""));
                        loadNext();

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    // Only the first response is kept, and any other ads in the list are dropped.
                    nativeResponse = ads.get(0);
                    // Under isSpecialProperty, the SDK's ECPM level string is parsed to a double
                    // and becomes this source's current price for bidding.
                    if (isSpecialProperty()) {

                        double eCpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(eCpm);
                    }
                    // Assigning nativeAdData here is what lets doShow render later. adListener can
                    // be null, so the notification below is guarded.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onNoAd(int reason, String message) {
                    // Handled exactly like onNativeFail: the reason text is recorded, then the
                    // next loader is asked for.
                    final String failReason = StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(reason), message);
                    StringDecryptor.decrypt("");

                    loadFailStat(failReason);
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                /**
                 * 广告被点击以后 落地页或者应用商店关闭的回调
                 */
                @Override
                public void onLpClosed() {
                    StringDecryptor.decrypt("");
                    // Closing the landing page or app store after a click is reported to the
                    // listener as the ad being closed.
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                /**
                 * 视频缓冲成功回调
                 */
                @Override
                public void onVideoDownloadSuccess() {
                    StringDecryptor.decrypt("");
                    for (int ii = 0; ii < 10; ++ii) {

                    }
                }

                /**
                 * 视频缓冲失败回调
                 */
                @Override
                public void onVideoDownloadFailed() {
                    StringDecryptor.decrypt("");

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }
        );

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The wrapper forwards to the original listener first, then reports bidding success
            // only when the special property holds and a response exists.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isSpecialProperty() && (nativeResponse != null)) {
                        StringDecryptor.decrypt("");
                        getSource().getSourceType();
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        nativeResponse.getECPMLevel();

                        // Reports the response's own ECPM level as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    for (int ii = 0; ii < 10; ++ii) {

                    }
                }

            });
        }


        // Sets the inherited style value before rendering. renderNativeView runs even when
        // nativeAdData is null.
        adStyle = 2;
        renderNativeView();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this loader as a feed source.
        final AdSourceType adSourceType = AdSourceType.FEED;
        for (int ii = 0; ii < 10; ++ii) {

        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Always true, so the base class treats this source's ECPM as usable for price comparison.
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loadedAd) {
        // The superclass handling runs first, and then the SDK is told of the loss only if an ad
        // was actually loaded.
        super.biddingECPMLoss(loadedAd);
        if (nativeResponse != null) {
            String priceLabel = getPriceLabel();
            final HashMap<String, Object> map = buildStatisticsMap(loadedAd);

            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            map.toString();
            // Sends the price label and the statistics map built from the winning loader back to
            // the SDK as a bidding failure.
            nativeResponse.biddingFail(priceLabel, map);
        }
        if ((1 << 26) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
