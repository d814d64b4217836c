/*
 * Builds the GDT ad loader for one ad position. createLoader first checks that the ad source's
 * type matches the GDT source type, ignoring case. It then hands the request to createGdtLoader,
 * which picks the loader class from the position's ad type. Any other source, or any other ad
 * type, yields null, so the caller gets no loader from this generator.
 */
package com.xm.ark.gdtcore;

import android.content.Context;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.GdtRewardVideoAd;
import unnamed.RewardVideoAd2;
import unnamed.StringHelper;

/**
 * 创建广点通广告加载器
 */
public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    /**
     * Returns a loader only for GDT sources with ad type 6 or 12. Otherwise it returns null, so
     * callers must handle a null result.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem adType,
                                 IAdListener adListener,
                                 AdWorkerParams adWorkerParams,
                                 String requestType) {
        // A null source becomes an empty string, so the equalsIgnoreCase below cannot throw a
        // NullPointerException.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        if (adType != null) {
            adType.getAdType();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (sourceType.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            // All six arguments are passed on unchanged, so the loader gets the same listener,
            // params and request type as this call.
            AdLoader adWorker = createGdtLoader(context, adSource, adType, adListener, adWorkerParams, requestType);
            if (adWorker != null) {
                StringDecryptor.decrypt("");
                String className = adWorker.getClass().getSimpleName();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // This can still be null when the GDT source has an ad type other than 6 or 12.
            return adWorker;
        }

        if (67108864L > StringHelper.hash("XlxDSlVWbElDUw0JFg==", "DVpFGFhcTBBUUlkfFkpTR01CXQ==")) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Reached for every non-GDT source, including a null one.
        return null;
    }

    /**
     * The GDT loader of a configured ad type: 6 the reward video, 12 the full-screen video (the video types GDTSource names);
     * no loader for the others.
     */
    private static AdLoader createGdtLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                         IAdListener adListener, AdWorkerParams adWorkerParams, String requestType) {
        // A null item maps to -1, which reaches the default branch and yields no loader.
        int type = item != null ? item.getAdType() : -1;
        switch (type) {
            case 6:
                return new RewardVideoAd2(context, adSource, item, adListener, adWorkerParams, requestType);
            case 12:
                return new GdtRewardVideoAd(context, adSource, item, adListener, adWorkerParams, requestType);
            default:
                return null;
        }
    }
}
