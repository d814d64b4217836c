/*
 * Loads one Baidu native feed ad sized to the app screen width at a 16:9 ratio. It turns the first
 * returned response into the ad data that the base loader renders, and reports bidding results
 * back to the Baidu SDK. loadAfterInit must run before doShow, because its listener stores
 * nativeResponse and nativeAdData, which showing, bidding loss and getAdData all read. Every
 * failure path records a fail statistic and passes control to the next loader through loadNext.
 * When isSpecialProperty is true, the response's ECPM level becomes this source's price on load
 * and is confirmed as a bidding win when the ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

/**
 * @see BaiduNativeManager.FeedAdListener
 */
public class BaiduNativeFeedAdWorker extends BaseBaiduAdLoader {

    /**
     * Created once per worker with the position id held by the base class, so every load from this
     * worker goes through the same manager.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * First response of the latest successful load. It stays null until onNativeLoad succeeds, and
     * doShow, biddingECPMLoss and getAdData depend on it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String uuid) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, uuid);

        baiduNativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Reports that this source can supply an ECPM price, which onNativeLoad reads from the
     * response when isSpecialProperty is true.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return true;
    }

    /**
     * Marks the source as video, which matches the video material preload started after each
     * successful load.
     */
    @Override
    protected boolean isVideo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return true;
    }

    @Override
    protected void loadAfterInit() {
        int width = ScreenUtils.getAppScreenWidth();
        // Height keeps a 16:9 ratio: a 1080 px wide screen gives 1080 / 1.777… = 607.5, which the
        // int cast truncates to 607.
        int height = (int) (width / (16.0f / 9f));

        RequestParameters parameters = createRequestBuilder()
                .setWidth(width)
                .setHeight(height)
                .build();

        // The result arrives only through these callbacks, so loadAfterInit returns before any ad
        // is available.
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                StringDecryptor.decrypt("");
                // A null or empty list counts as a failure: the stat is recorded, the next loader
                // is tried, and no response is stored.
                if (list == null || list.size() == 0) {
                    String failReason = StringDecryptor.decrypt("");
                    loadFailStat(failReason);
                    loadNext();

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                if (isSpecialProperty()) {
                    // parseEcpm converts the SDK's ECPM level string into the number stored as
                    // this source's current price.
                    double dPrice = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(dPrice);
                }


                for (int i = 0; i < 10; i++) {
                }


                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // Wraps the response for the base class's render path, passing adListener so
                // render events reach the caller.
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }


                // The cast requires every response delivered here to be an XAdNativeResponse; any
                // other implementation throws ClassCastException before onAdLoaded is reached.
                XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                // Starts fetching the video material right after the load instead of waiting for
                // the show.
                xAdNativeResponse.preloadVideoMaterial();

                for (int i = 0; i < 10; i++) {
                }


                // onAdLoaded fires only after nativeResponse and nativeAdData are set, so a
                // listener that shows at once finds them ready.
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    adListener.onAdLoaded();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The fail reason joins a fixed prefix string, the SDK error code and its message;
                // onNoAd builds it the same way.
                String failReason = StringHelper.join("AA==", StringHelper.valueOf(i), s);
                for (int j = 0; j < 10; j++) {
                }
                StringDecryptor.decrypt("");
                loadFailStat(failReason);
                loadNext();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A no-fill is handled exactly like an error: the same stat is recorded and control
            // falls back to the next loader.
            @Override
            public void onNoAd(int i, String s) {
                String failReason = StringHelper.join("AA==", StringHelper.valueOf(i), s);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecryptor.decrypt("");
                loadFailStat(failReason);
                loadNext();

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                for (int j = 0; j < 10; j++) {
                }
            }

            // Video download results and landing-page closing leave the load state alone and do
            // not notify adListener.
            @Override
            public void onVideoDownloadSuccess() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                StringDecryptor.decrypt("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onLpClosed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                StringDecryptor.decrypt("");

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // With no banner container there is nowhere to render, so the show attempt is recorded as
        // a failure and control passes to the next loader.
        if (params == null || params.getBannerContainer() == null) {
            String failReason = StringDecryptor.decrypt("");
            loadFailStat(failReason);
            loadNext();

            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        if (nativeAdData != null) {
            // The wrapper passes events on to adListener through super and adds bidding reporting
            // when the ad is shown.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    // Under isSpecialProperty, the response's own ECPM level is reported as the
                    // winning bid once the ad is actually shown, not at load time.
                    if (BaiduNativeFeedAdWorker.this.isSpecialProperty()) {
                        if (nativeResponse != null) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            StringDecryptor.decrypt("");
                            BaiduNativeFeedAdWorker.this.getSource().getSourceType();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }

        // Rendering runs whether or not a listener was attached above.
        renderNativeView();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * The base class handles the loss first. Then, if a response was loaded, biddingFail receives
     * the label from getPriceLabel and a statistics map that buildStatisticsMap builds from the
     * loader passed in.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        super.biddingECPMLoss(loser);
        // Skipped when no ad was loaded, since there is no response to notify.
        if (nativeResponse != null) {

            String mWinnerECPM = getPriceLabel();
            HashMap<String, Object> mapParma = buildStatisticsMap(loser);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            mapParma.toString();
            nativeResponse.biddingFail(mWinnerECPM, mapParma);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



    @Override
    protected Object getAdData() throws Throwable {
        // Reads a field of the response by reflection; a failed lookup surfaces as an exception
        // through the declared throws Throwable.
        Object instance = ReflectUtils.reflect(nativeResponse)
                .field(StringDecryptor.decrypt(""))
                .get();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return instance;
    }

    /**
     * Reports the source as a feed type, even though isVideo returns true.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType returnAdSourceType = AdSourceType.FEED;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return returnAdSourceType;
    }


}
