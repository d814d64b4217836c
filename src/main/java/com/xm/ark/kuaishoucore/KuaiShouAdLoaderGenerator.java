/*
 * Builds the Kuaishou ad loader for one ad position. createLoader first matches the ad source type
 * against the Kuaishou source type, ignoring case. It then confirms the match again through the
 * string's hash code and an exact, case-sensitive comparison. Only then does it choose a loader
 * class by the position's ad type. Unmatched sources, unmatched types and null inputs all give
 * null.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KsRewardAdWorker;
import unnamed.KsFullScreenVideoAdSource;
import unnamed.InteractionNativeAd;
import unnamed.BaseInteractionSource;
import unnamed.FeedAdLoader;
import unnamed.KsDrawAdLoader;
import unnamed.KsSplashAdapter;
import unnamed.InterstitialAdWorker;
import unnamed.KsBaseAdLoader;

/**
 * 创建快手广告加载器
 */
public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    /**
     * Ad types map to classes as follows: 1 KsRewardAdWorker, 2 and 10 KsFullScreenVideoAdSource,
     * 3 BaseInteractionSource, 4 FeedAdLoader, 5 KsDrawAdLoader, 7 KsSplashAdapter, 9
     * InterstitialAdWorker, 11 InteractionNativeAd. Types 6, 8, 12 or higher, and -1 all return
     * null.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem adType,
                                 IAdListener adListener,
                                 AdWorkerParams adWorkerParams,
                                 String requestType) {
        // A null source and a null position default to "" and -1, so the checks below never
        // dereference null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int type = adType != null ? adType.getAdType() : -1;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (sourceType.equalsIgnoreCase(StringDecryptor.decrypt(""))){
            // These lines re-read the values already taken above. For non-null inputs they produce
            // the same values.
            if (adSource != null) {
                sourceType = adSource.getSourceType();
            }

            if (adType != null) {
                type = adType.getAdType();
            }

            // This local variable has the same name as the KsBaseAdLoader class. It stays null
            // whenever no case below matches.
            KsBaseAdLoader KsBaseAdLoader = null;
            // The hash code must equal 1202078029 and the string must equal the expected name
            // exactly. A source type that matched above only when ignoring case therefore gets no
            // loader.
            switch (sourceType.hashCode()) {
                case 1202078029:
                    if (sourceType.equals(StringDecryptor.decrypt(""))) {
                        switch (type) {
                            case 2:
                                KsBaseAdLoader = new KsFullScreenVideoAdSource(context, adSource, adType, adListener,adWorkerParams, requestType);
                                break;
                            case 1:
                                KsBaseAdLoader = new KsRewardAdWorker(context, adSource, adType, adListener,adWorkerParams, requestType);
                                break;
                            case 9:
                                KsBaseAdLoader = new InterstitialAdWorker(context, adSource, adType, adListener, adWorkerParams, requestType);
                                break;
                            case 3:
                                KsBaseAdLoader = new BaseInteractionSource(context, adSource, adType, adListener, adWorkerParams, requestType);
                                break;
                            case 7:
                                KsBaseAdLoader = new KsSplashAdapter(context, adSource, adType, adListener,adWorkerParams, requestType);
                                break;
                            case 10:
                                // Type 10 builds the same class as type 2. For example, type 10
                                // gives a KsFullScreenVideoAdSource, just as type 2 does.
                                KsBaseAdLoader =new KsFullScreenVideoAdSource(context, adSource, adType, adListener, adWorkerParams, requestType);
                                break;
                            case 4:
                                KsBaseAdLoader = new FeedAdLoader(context, adSource, adType, adListener,adWorkerParams, requestType);
                                break;
                            case 5:
                                KsBaseAdLoader = new KsDrawAdLoader(context, adSource, adType, adListener, adWorkerParams, requestType);
                                break;
                            case 11:
                                KsBaseAdLoader = new InteractionNativeAd(context, adSource, adType, adListener, adWorkerParams, requestType);
                                break;
                        }
                    }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            if (KsBaseAdLoader != null) {
                StringDecryptor.decrypt("");
                String className = KsBaseAdLoader.getClass().getSimpleName();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // This can be null inside the Kuaishou branch, when the ad type has no case.
            return KsBaseAdLoader;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Every non-Kuaishou source, including a null one, ends here.
        return null;

    }
}
