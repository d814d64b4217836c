/*
 * Loads one feed ad through the Baidu native manager, wraps the first response in a BaiduNativeAd
 * and reports bidding results back to the SDK. loadAfterInit sends the request, and its callbacks
 * either store the response and notify the listener, or record a failure stat and pass control on
 * with loadNext. doShow later hooks the show event to report a bidding win and then renders. The
 * nativeResponse field is set by the load callback and read by the show, loss and getAdData paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdapter extends BaseBaiduAdLoader {

    /**
     * Built once in the constructor from the base class's positionId, so every load on this
     * adapter uses the same position.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(final Context context, final AdSource adPosition, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adListener, final AdWorkerParams requestParams, final String posId) {
        super(context, adPosition, positionConfigItem, adListener, requestParams, posId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextAdWordFlow) {
        super.biddingECPMLoss(nextAdWordFlow);
        // With no loaded response there is nothing to report a loss on, so only the base handling
        // runs.
        if (nativeResponse != null) {
            String biddingPrice = getPriceLabel();
            HashMap<String, Object> extrasMap = buildStatisticsMap(nextAdWordFlow);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            extrasMap.toString();
            // The loss is reported with this adapter's price label and a stats map built from the
            // loader passed in.
            nativeResponse.biddingFail(biddingPrice, extrasMap);
        }
    }

    /**
     * Reads a field of the loaded response by reflection, with the field name from
     * StringDecryptor; any reflection failure propagates as a Throwable.
     */
    @Override
    protected Object getAdData() throws Throwable {
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecryptor.decrypt("")).get();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    // Forwards the show event to the wrapped listener before the bidding report.
                    super.onAdShowed();
                    if (isSpecialProperty()) {
                        if (nativeResponse != null) {
                            StringDecryptor.decrypt("");
                            getSource().getSourceType();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");

                            nativeResponse.getECPMLevel();
                            // In special-property mode, showing the ad counts as a bidding win,
                            // reported at the response's own eCPM level.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }

                }
            });
        }

        // Rendering runs even when no ad data was set.
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder requestBuilder = createRequestBuilder();

        ViewGroup mAdContainer = this.params != null ? this.params.getBannerContainer() : null;
        int containerWidth = 0;
        if (mAdContainer != null) {
            containerWidth = mAdContainer.getWidth();
        }
        // A container that is missing or not yet measured gives 0, so no width is set; a
        // 1080-pixel container sets a width of 1080.
        if (containerWidth > 0) {
            requestBuilder.setWidth(containerWidth);
        }
        nativeManager.loadFeedAd(requestBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // Joins the reason code and message into one error string, records the failure and
                // moves on with loadNext.
                String errorMsg = StringHelper.join("AA==", StringHelper.valueOf(reason), message);
                StringDecryptor.decrypt("");
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                StringDecryptor.decrypt("");
                // A null or empty list is handled like onNoAd.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    loadFailStat(StringDecryptor.decrypt(""));
                    loadNext();
                    return;
                }

                // Only the first response is kept; any others are discarded.
                nativeResponse = nativeResponses.get(0);

                if (isSpecialProperty()) {
                    // The eCPM level is parsed to a double and stored as this source's price for
                    // bidding.
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // Style type 37 takes the video branch, which also preloads the video material;
                // both branches build the same BaiduNativeAd.
                if (nativeResponse.getStyleType() == 37) {
                    StringDecryptor.decrypt("");
                    // 加载视频
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    // 绑定数据
                    StringDecryptor.decrypt("");
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                }

                // The listener is called only after nativeAdData is set, so a show that starts
                // from onAdLoaded finds the data.
                if (adListener != null)
                    adListener.onAdLoaded();
            }

            @Override
            public void onNoAd(int reason, String message) {
                // Same path as onNativeFail: reason code and message are joined, the failure is
                // recorded and loading moves on.
                String errorMsg = StringHelper.join("AA==", StringHelper.valueOf(reason), message);
                StringDecryptor.decrypt("");
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecryptor.decrypt("");
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true, so this adapter's eCPM is used in price calculation.
        return true;
    }
}
