/*
 * Loads and shows an ExpressInterstitialAd as one ad source inside the ark ad loader framework.
 * loadAfterInit creates the SDK ad, registers a listener and starts the load. The listener turns
 * SDK callbacks into calls on the framework's adListener, into failure statistics, and into
 * loadNext. It reports the ad as loaded only once the video download succeeds. doShow, the
 * bidding-loss handler and getAdData all work on the same interstitialAd field, which stays null
 * until loadAfterInit has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class InterstitialAdLoader extends BaseBaiduAdLoader {

    /**
     * Null until loadAfterInit runs; biddingECPMLoss and doShow check it for null before using it.
     */
    private ExpressInterstitialAd interstitialAd;


    /**
     * Passes every argument to BaseBaiduAdLoader unchanged; no ad is created until loadAfterInit.
     */
    public InterstitialAdLoader(Context cxt
            , AdSource source
            , PositionConfigBean.PositionConfigItem config
            , IAdListener adWorker
            , AdWorkerParams adWorkerParams
            , String tag) {
        super(cxt, source, config, adWorker, adWorkerParams, tag);
    }

    /**
     * Runs the base loss handling first. Then, only if an ad was created, it tells the SDK the bid
     * was lost through biddingFail, passing the value from getPriceLabel and a statistics map
     * built from the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        super.biddingECPMLoss(winnerLoader);
        if (interstitialAd != null) {
            final String winAdsourceId = getPriceLabel();
            HashMap<String, Object> ext = buildStatisticsMap(winnerLoader);
            // log text is decoded but not printed
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            ext.toString();
            interstitialAd.biddingFail(winAdsourceId, ext);
        }
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Shows only when the ad exists and the SDK reports it ready. Otherwise the framework is told
     * the show failed with code -100, the same code onADExposureFailed uses.
     */
    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Always reports this source as the INTERACTION type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return adSourceType;

    }

    /**
     * Returns true unconditionally, so the framework treats this source as able to compute an
     * eCPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // application and positionId come from the base class; this binds the SDK ad to that
        // position.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {


            // Exposure is forwarded as a show; adListener may be null, so each forward to it is
            // guarded.
            @Override
            public void onADExposed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onADExposureFailed() {
                notifyShowFailed(-100, StringDecoder.decode(""));
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Load success is not reported here; onVideoDownloadSuccess does that once the video
            // is cached.
            @Override
            public void onADLoaded() {
                StringDecoder.decode("");
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdCacheFailed() {
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if(Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdClose() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // Records the failure with its SDK code and message, then calls loadNext; onNoAd takes
            // the same path.
            @Override
            public void onAdFailed(int i, String s) {
                StringDecoder.decode("");
                loadFailStat(i, s);
                loadNext();

                for (int i1 = 0; i1 < 10; i1++) {
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                StringDecoder.decode("");
                loadFailStat(i, s);
                loadNext();

                if (Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                if(67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            //媒介 预缓存视频完成
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // When isSpecialProperty holds, the price is parsed from the SDK's eCPM level and
                // stored before onAdLoaded fires, so listeners reacting to the load already see
                // that price.
                if (isSpecialProperty()) {
                    double finalEcpmPrice = parseEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(finalEcpmPrice);
                }
                if (adListener != null) {
                    StringDecoder.decode("");
                    adListener.onAdLoaded();
                }

                for (int i = 0; i < 10; i++) {
                }
            }
        });
        // Request parameters are attached after the listener is set and before load(), so the
        // request that load() sends carries them and its callbacks reach the listener.
        interstitialAd.setRequestParameters(createRequestBuilder().build());
        interstitialAd.load();
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads a field of interstitialAd by reflection, then a field of that inner object, and
     * returns the second value. The field names come from StringDecoder, and any reflection
     * failure propagates as the declared Throwable.
     */
    @Override
    protected Object getAdData() throws Throwable {
        Object innerObject = ReflectUtils.reflect(interstitialAd)
                .field(StringDecoder.decode("")).get();
        Object adData = ReflectUtils.reflect(innerObject)
                .field(StringDecoder.decode("")).get();
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return adData;
    }
}
