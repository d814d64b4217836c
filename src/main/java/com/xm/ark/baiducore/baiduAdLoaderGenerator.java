/*
 * Builds the ad loader for one ad position when the request belongs to this ad source.
 * createLoader checks the source type of the AdSource, then maps the ad type from the position
 * config to a concrete loader class, all of which take the same six constructor arguments. It
 * returns null when the source does not match or the ad type has no mapping, so callers must
 * handle a null loader.
 */
package com.xm.ark.baiducore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.BaiduExpressFeedAd;
import unnamed.BaiduFeedAdWorker;
import unnamed.BaiduFeedLoader;
import unnamed.BaiduFeedAdapter;
import unnamed.BaiduNativeFeedAdWorker;
import unnamed.BaiduRewardVideoWorker;
import unnamed.BaiduRewardVideoWorker2;
import unnamed.BannerAdLoader;
import unnamed.FullScreenVideoLoader;
import unnamed.InterstitialAdLoader;
import unnamed.SplashAdLoader;
import unnamed.BaiduFeedAd;

/**
 * Implements the loader-generator contract, so the ad core can ask it for a loader without knowing
 * the concrete loader classes.
 */
public class baiduAdLoaderGenerator implements IAdComponentLoaderGenerator {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String channel) {
        String adSourceName = "";

        // Defaults to an empty string rather than null, so the equalsIgnoreCase call below cannot
        // throw when adSource is null.
        String sourceCode;
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            sourceCode = sourceType;
        } else {
            sourceCode = "";
        }
        if (positionConfigItem != null) {
            positionConfigItem.getAdType();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        // Source types are compared without regard to case here, but the inner check uses exact
        // equals, so both must pass before any loader is built.
        if (sourceCode.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            if (adSource != null) {
                adSourceName = adSource.getSourceType();
            }
            // A value of -1 falls to the default case and leaves adLoader null.
            int adType1 = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
            AdLoader adLoader = null;
            // pick the loader matching the configured ad type
            if (adSourceName.equals(StringDecryptor.decrypt(""))) {
                // Some ad types share a class: for example, type 8 and type 9 both build
                // BaiduNativeFeedAdWorker, and types 12 and 13 both build BaiduExpressFeedAd. For
                // type 10 the result is a SplashAdLoader. Types outside 2 to 15 leave adLoader
                // null.
                switch (adType1) {
                    case 2:
                        adLoader = new BaiduRewardVideoWorker(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 3:
                        adLoader = new BaiduRewardVideoWorker2(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 4:
                        adLoader = new InterstitialAdLoader(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 5:
                        adLoader = new BaiduFeedLoader(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 6:
                        adLoader = new BaiduFeedAd(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 7:
                        adLoader = new BaiduFeedAdapter(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 8:
                        adLoader = new BaiduNativeFeedAdWorker(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 9:
                        adLoader = new BaiduNativeFeedAdWorker(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 10:
                        adLoader = new SplashAdLoader(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 11:
                        adLoader = new BannerAdLoader(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 12:
                        adLoader = new BaiduExpressFeedAd(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 13:
                        adLoader = new BaiduExpressFeedAd(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 14:
                        adLoader = new BaiduFeedAdWorker(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    case 15:
                        adLoader = new FullScreenVideoLoader(context, adSource, positionConfigItem, listener, params, channel);
                        break;
                    default:
                        break;
                }
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Branches on whether a loader was found; neither branch changes the value that is
            // returned.
            if (adLoader != null) {
                StringDecryptor.decrypt("");
                adLoader.getClass().getSimpleName();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Null here means the source matched but the ad type had no loader.
            return adLoader;
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            for (int i = 0; i < 10; i++) {
            }
            // Any non-matching source, including a null adSource, ends here with no loader.
            return null;
        }
    }
}
