/*
 * Loads and shows a full-screen video ad through the Baidu SDK as one ad source run by
 * BaseBaiduAdLoader. loadAfterInit builds the SDK ad with a listener, sets request parameters and
 * starts loading. The listener turns SDK events into IAdListener calls, and on any load or
 * download failure it records the reason and hands over to the next loader. Every method shares
 * the fullScreenVideoAd field, so loadAfterInit must run before doShow, getAdData or the bidding
 * methods. The price is read from the SDK's ECPM level after the video downloads, reported as a
 * win when the ad shows, and reported as a loss through biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Fields used here but not declared here, such as context, positionId, adListener and the
 * load-next chain, are inherited from BaseBaiduAdLoader; this class only fills in the
 * Baidu-specific load, show and bidding steps.
 */
public class FullScreenVideoLoader extends BaseBaiduAdLoader {

    /**
     * Stays null until loadAfterInit assigns it; doShow calls show() on it without a check, so
     * showing is only valid after a load has been started.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        fullScreenVideoAd.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void loadAfterInit() {
        // One anonymous listener receives every SDK event for this load. Its callbacks read the
        // field rather than a captured local, so they always act on the instance assigned on this
        // line.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                // Each callback checks adListener before using it; when it is null the event is
                // dropped rather than throwing.
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onAdShowed();
                }

                //竞价结果反馈
                if (fullScreenVideoAd != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringDecryptor.decrypt("");
                    getSource().getSourceType();
                    StringDecryptor.decrypt("");
                    for (int i = 0; i < 10; i++) {
                    }
                    StringDecryptor.decrypt("");
                    fullScreenVideoAd.getECPMLevel();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // Reports the ad's own ECPM level back to the SDK as the winning price. This
                    // happens on show, not on load, so an ad that loads but is never shown never
                    // reports a win.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                // The failure reason is recorded before loadNext so the statistic belongs to this
                // source before control passes to the next loader in the chain.
                loadFailStat(s);
                for (int i = 0; i < 10; i++) {
                }
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // The close, skip and completion callbacks below only forward to adListener; the float
            // arguments from the SDK are not read.
            @Override
            public void onAdClose(float v) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClick() {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    adListener.onAdClicked();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // adListener is deliberately not told about the load here; readiness is signalled only
            // in onVideoDownloadSuccess, once the video media itself is available.
            @Override
            public void onAdLoaded() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdSkip(float v) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onSkippedVideo();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void playCompletion() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    adListener.onVideoFinish();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecryptor.decrypt("");
                // The SDK price is applied only when isSpecialProperty() is true; otherwise this
                // source keeps whatever price the base class already holds.
                boolean isSpecialProperty = isSpecialProperty();

                if (isSpecialProperty) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The SDK returns the ECPM level as a string, and parseEcpm converts it to a
                    // double before it is stored.
                    double price = parseEcpm(fullScreenVideoAd.getECPMLevel());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The price is stored before onAdLoaded is fired below, so anything reading
                    // the source's price in response to the load sees the SDK value and not a
                    // stale one.
                    setCurADSourceEcpmPrice(price);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                if (adListener != null) {
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    adListener.onAdLoaded();
                }

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecryptor.decrypt("");
                // The SDK gives no reason for a download failure, so a fixed message is recorded
                // instead. The handling then matches onAdFailed: record, then move to the next
                // loader.
                loadFailStat(StringDecryptor.decrypt(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, false);

        // Request parameters must be set before load(), which sends the request; setting them
        // afterwards would not affect this load.
        fullScreenVideoAd.setRequestParameters(createRequestBuilder().build());
        fullScreenVideoAd.load();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this loader as the full-screen video type, so the shared ad framework groups it
        // with other full-video sources.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        for (int i = 0; i < 10; i++) {
        }
        return type;
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    protected Object getAdData() throws Throwable {
        // Both field names come from decrypted strings. The first step gets an inner object from
        // the SDK ad, and the second reads a field of that object. Any failure propagates to the
        // caller through the throws Throwable clause.
        Object reflectAdjAd = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecryptor.decrypt("")).get();
        Object o = ReflectUtils.reflect(reflectAdjAd).field(StringDecryptor.decrypt("")).get();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return o;
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextLoader) {
        // The base class handles its own loss bookkeeping first. The SDK is notified only if an ad
        // object exists, because a null field means no load was started and there is nothing to
        // report.
        super.biddingECPMLoss(nextLoader);
        if (fullScreenVideoAd != null) {
            // The price label and the statistics map built from the winning nextLoader are passed
            // together to the SDK's biddingFail call, which tells it which price beat this ad.
            String priceLabel = getPriceLabel();
            HashMap<String, Object> parmas = buildStatisticsMap(nextLoader);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            parmas.toString();
            fullScreenVideoAd.biddingFail(priceLabel, parmas);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always returns true, so the framework treats this source as able to supply its own ECPM.
     * That value comes from the price set in onVideoDownloadSuccess.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }
}
