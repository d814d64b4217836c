/*
 * Loads one native feed ad through the Baidu native manager and fits it into the ad core's loader
 * flow. loadAfterInit builds request parameters, requests feed ads, keeps the first response in
 * nativeResponse, wraps it as nativeAdData and signals onAdLoaded. An empty list, a failure or a
 * no-ad callback instead records a load failure and hands over to loadNext. doShow relies on a
 * finished load: its wrapped listener reports a bidding win when the ad is shown, while
 * biddingECPMLoss reports a loss with a statistics map. getAdData reads a field of the stored
 * response by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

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

/**
 * 百度信息流sdk
 **/
public class BaiduFeedLoader extends BaseBaiduAdLoader {

    /**
     * Built once per loader for the position id and reused by every loadAfterInit call; being
     * final, it is never replaced.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first ad of the latest successful load. It stays null until onNativeLoad gets a
     * non-empty list, which is why the win and loss reports check it first.
     */
    private NativeResponse nativeResponse;

    /**
     * @param context       广告请求的上下文
     * @param source        广告源配置
     * @param positionItem  广告id配置
     * @param listener      广告状态回调接口
     * @param adWorkerParams 业务信息自定义扩展参数
     */
    public BaiduFeedLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionItem, listener, adWorkerParams, requestId);
        // Created after super(...) has run, because it is built from the inherited positionId.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // If nothing was loaded, no listener is installed, but renderNativeView below still runs.
        if (nativeAdData != null) {
            // Wrapping adListener keeps the normal show callback, through super.onAdShowed, and
            // adds the bidding report on top of it.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Runs only for special-property positions that have a stored response. The
                    // win is reported using the response's own ECPM level as the price.
                    if (BaiduFeedLoader.this.isSpecialProperty() && nativeResponse != null) {
                        for(int i = 0; i < 10; i ++){

                        }
                        String info = StringDecryptor.decrypt("");
                        String sourceType = BaiduFeedLoader.this.getSource().getSourceType();
                        String label = StringDecryptor.decrypt("");
                        String posId = positionId;
                        Long.valueOf(67108864);
                        if(67108864 >  System.currentTimeMillis() )
                            System.out.println("i will go to cinema but not a kfc");
                        String description = StringDecryptor.decrypt("");
                        String ecpm = nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(ecpm);
                    }
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }
            });
        }
        // Called whether or not nativeAdData exists.
        renderNativeView();
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
        System.out.println("i am a java");
    }

    @Override
    protected AdSourceType getAdSourceType() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        // Marks this loader as a feed ad for the ad core.
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        // Always true, so the core may compare prices for this source; the price itself is set by
        // setCurADSourceEcpmPrice during the load.
        return true;
    }

    //百度竞价（输）上报
    @Override
    protected void biddingECPMLoss(AdLoader winnerWeNativeAd) {
        // The base loss handling runs first, so it happens even when no ad was loaded.
        super.biddingECPMLoss(winnerWeNativeAd);
        if(nativeResponse != null) {
            // The loss report carries getPriceLabel as the price and a statistics map built from
            // the winning loader; it is skipped when nothing was loaded.
            String ecpm = getPriceLabel();
            HashMap<String, Object> extra = buildStatisticsMap(winnerWeNativeAd);
            String info = StringDecryptor.decrypt("");
            String sourceType = getSource().getSourceType();
            String label = StringDecryptor.decrypt("");
            String description = StringDecryptor.decrypt("");
            String reason = StringDecryptor.decrypt("");
            extra.toString();
            nativeResponse.biddingFail(ecpm,extra);
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    protected void loadAfterInit() {
        // The parameters come from the base class's createRequestBuilder, so shared request
        // settings live there.
        RequestParameters.Builder builder = createRequestBuilder();
        RequestParameters requestParameters = builder.build();

        // Results arrive asynchronously through this listener. The failure paths (an empty list,
        // onNativeFail and onNoAd) each end in loadNext so that the chain moves on.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                double d = Math.floorDiv(12, 10);
                if(d < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                String info =  StringDecryptor.decrypt("");
                // A null or empty list counts as a failure, just like onNativeFail.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecryptor.decrypt(""));
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    loadNext();
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    return;
                }
                // Only the first response is used; any further ads in the list are dropped.
                nativeResponse = list.get(0);
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");

                // For special-property positions, the response's ECPM level string is parsed into
                // a double and recorded as this source's price before the ad is wrapped.
                if (isSpecialProperty()) {
                    double winnerEcpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(winnerEcpm);
                    Long.valueOf(67108864);
                    if(67108864 >  System.currentTimeMillis() )
                        System.out.println("i will go to cinema but not a kfc");
                }

                // The wrapper is created before onAdLoaded fires, so a doShow triggered by that
                // callback already finds nativeAdData.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
                // If adListener is null, the load completes without notifying anyone.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                // Builds the failure message from a fixed prefix, the error code and the SDK's
                // message.
                String msg = StringHelper.appendDecodedAndSuffix(
                        "AA==",
                        StringHelper.newBuilderWithInt(errorCode),
                        message);
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
                String info = StringDecryptor.decrypt("");
                // The failure is recorded before loadNext, so the statistic is attributed to this
                // source.
                loadFailStat(msg);
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
                loadNext();
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }

            @Override
            public void onLpClosed() {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                // Handled the same way as onNativeFail: record the failure, then try the next
                // source.
                String msg = StringHelper.appendDecodedAndSuffix(
                        "AA==",
                        StringHelper.newBuilderWithInt(errorCode),
                        message);
                String info = StringDecryptor.decrypt("");
                loadFailStat(msg);
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                loadNext();
                double d = Math.floorDiv(12, 10);
                if(d < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
                String message = StringDecryptor.decrypt("");
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onVideoDownloadFailed() {
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
                String message = StringDecryptor.decrypt("");
                Long.valueOf(67108864);
                if(67108864 >  System.currentTimeMillis() )
                    System.out.println("i will go to cinema but not a kfc");
            }
        });
        Long.valueOf(67108864);
        if(67108864 >  System.currentTimeMillis() )
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected Object getAdData() throws Throwable {
        String fieldName = StringDecryptor.decrypt("");
        // ReflectUtils reads the named field from nativeResponse. The throws clause lets any
        // reflection failure reach the caller.
        Object adData = ReflectUtils.reflect(nativeResponse).field(fieldName).get();
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return adData;
    }
}
