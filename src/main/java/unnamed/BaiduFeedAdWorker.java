/*
 * Loads a Baidu native feed ad for one slot and wraps it in the framework's native ad type. The
 * constructor binds a BaiduNativeManager to the inherited positionId; loadAfterInit then requests
 * feed ads. On success it keeps the first response in nativeResponse, may record its eCPM, builds
 * nativeAdData and calls adListener.onAdLoaded; on an error or an empty result it records a
 * failure stat and calls loadNext. doShow, biddingECPMLoss and getAdData all read the shared
 * nativeResponse, so the bidding reports do nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

/**
 * 百度Native广告
 */
public class BaiduFeedAdWorker extends BaseBaiduAdLoader {

    /**
     * Created once in the constructor and reused for each call to loadAfterInit.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Set only in onNativeLoad from a non-empty list, and read by the show, loss and reflection
     * paths.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem layerConfig,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String adUnitId) {
        super(context, adSource, layerConfig, adListener, adWorkerParams, adUnitId);
        // Created after super returns, so it uses positionId as the base constructor left it.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // Baidu gets a loss report only when a response was loaded; otherwise only the base
        // handling runs.
        if (nativeResponse != null) {
            String otherEcpm = getPriceLabel();
            HashMap<String, Object> extras = buildStatisticsMap(adLoader);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            extras.toString();

            // Sends the winning price label and the statistics map built for the winning loader.
            nativeResponse.biddingFail(otherEcpm, extras);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad, no show hook is installed, but renderNativeView is still called.
        if (nativeAdData != null) {
            // The wrapper still forwards every callback to adListener, and adds a win report when
            // the ad is shown.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Only special-property slots report a bidding win, using the response's own
                    // eCPM level as the price.
                    if (isSpecialProperty()) {
                        if (nativeResponse != null) {
                            StringDecryptor.decrypt("");
                            getSource().getSourceType();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            nativeResponse.getECPMLevel();

                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }

        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price comes from the response itself in onNativeLoad, not from a configured value.
        return true;
    }

    @Override
    protected Object getAdData() throws Throwable {
        // Reads a field from the Baidu response by reflection; any lookup failure goes to the
        // caller through the throws clause.
        Object adData = ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decrypt("")).get();
        return adData;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = createRequestBuilder().build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Records the joined code and message as a load failure, then loadNext passes the
                // request on to the next source.
                String errorInfo = StringHelper.join("AA==", StringHelper.valueOf(errorCode), message);
                StringDecryptor.decrypt("");
                loadFailStat(errorInfo);

                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecryptor.decrypt("");

                // A null or empty list counts as a failure, and the early return leaves
                // nativeResponse unchanged.
                if (list == null || list.size() == 0) {
                    String msg = StringDecryptor.decrypt("");

                    loadFailStat(msg);

                    loadNext();
                    return;
                }

                // Only the first response is used; any others in the list are ignored.
                nativeResponse = list.get(0);

                // Stores the parsed eCPM as this source's current price, which the later win and
                // loss reports depend on.
                if (isSpecialProperty()) {
                    double otherECPM = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(otherECPM);
                }

                // Both branches build the same BaiduNativeAd; this branch also preloads the video
                // material.
                if (nativeResponse.getStyleType() == 37) {
                    // 视频
                    StringDecryptor.decrypt("");
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecryptor.decrypt("");
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                }

                // Fires only after nativeAdData is set, so a show requested from this callback
                // finds the ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // Treated the same as onNativeFail: a failure stat followed by loadNext.
                String errorInfo = StringHelper.join("AA==", StringHelper.valueOf(errorCode), message);
                StringDecryptor.decrypt("");

                loadFailStat(errorInfo);

                loadNext();

            }

            // Video download results and landing page closes neither change load state nor notify
            // adListener.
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

}
