/*
 * Builds the ad loader for one ad position when the ad source belongs to this channel. The source
 * type and the position's ad type are read with fallbacks for null inputs. The source type is then
 * checked twice: first case-insensitively, with a null return on mismatch, then case-sensitively
 * before the switch. The switch on the ad type picks one loader class and passes the caller's six
 * arguments to its constructor unchanged. An unmatched source or an ad type with no case gives
 * null, so callers must handle a null loader.
 */
package com.xm.ark.csjcore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.InteractionAd;
import unnamed.RewardVideoAd3;
import unnamed.TtFeedAd;
import unnamed.CsjSplashAd;
import unnamed.DrawFeedAdWorker;
import unnamed.BiddingAdLoader;
import unnamed.NativeInteractionWorker;
import unnamed.ToutiaoExpressAdWorker;
import unnamed.NativeExpressAdLoader;
import unnamed.TtExpressFeedAd;
import unnamed.ToutiaoAdWorker;
import unnamed.CsjRewardVideoAd;
import unnamed.CsjAdType20Loader;
import unnamed.SplashAdWorker2;
import unnamed.RewardVideoAdVariantWorker;
import unnamed.FullScreenVideoLoader2;

public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecryptor.decrypt("");

    /**
     * Each loader class built below is assigned to a BiddingAdLoader variable, so every one of
     * them is a subtype of it and is returned as an AdLoader.
     */
    @Override
    public AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adViewListener, AdWorkerParams adWorkerParams, String preloadManagerId) {
        String tag = StringDecryptor.decrypt("");

        StringDecryptor.decrypt("");
        // An empty string stands in for a null source so the equalsIgnoreCase call below cannot
        // throw a NullPointerException.
        String adUseScene = "";
        if (source != null) {
            adUseScene = source.getSourceType();
        }
        // A value of -1 stands for a missing position config; no switch case matches it, so it
        // ends in a null loader.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String logPrefix = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        {
            // 这里可以对广告类型进行判定
            boolean isCsjSource = adUseScene.equalsIgnoreCase(StringDecryptor.decrypt(""));
            if (!isCsjSource) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }
        }

        // These recompute the same two values with the same null fallbacks; the switch below uses
        // these copies.
        String sourceType = source != null ? source.getSourceType() : "";
        int csjApiType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        BiddingAdLoader loader = null;

        {
            // 这里可以对广告类型进行判定
            boolean isCsjSource = sourceType.equals(StringDecryptor.decrypt(""));
            if (isCsjSource) {

                // Several ad types share a class: 1, 6 and 21 all build ToutiaoAdWorker, and 5 and
                // 25 both build FullScreenVideoLoader2. For example, a config whose getAdType() is
                // 25 yields a FullScreenVideoLoader2. To support a new ad type, add a case here;
                // without one it falls to default.
                switch (csjApiType) {
                    case 1:
                        loader = new ToutiaoAdWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 16:
                        loader = new NativeExpressAdLoader(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 15:
                        loader = new ToutiaoExpressAdWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 12:
                        loader = new NativeInteractionWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 8:
                        loader = new DrawFeedAdWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 2:
                        loader = new CsjRewardVideoAd(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 20:
                        loader = new CsjAdType20Loader(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 27:
                        loader = new RewardVideoAd3(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 5:
                        loader = new FullScreenVideoLoader2(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 17:
                        loader = new TtExpressFeedAd(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 21:
                        loader = new ToutiaoAdWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 23:
                        loader = new RewardVideoAdVariantWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 6:
                        loader = new ToutiaoAdWorker(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 4:
                        loader = new TtFeedAd(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 25:
                        loader = new FullScreenVideoLoader2(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 22:
                        loader = new SplashAdWorker2(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 26:
                        loader = new InteractionAd(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    case 7:
                        loader = new CsjSplashAd(context, source, positionConfigItem, adViewListener, adWorkerParams, preloadManagerId);
                        break;

                    // Any ad type without a case, including the -1 fallback, leaves loader null.
                    default:
                        break;
                }
            }
        }

        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (loader != null) {
            StringDecryptor.decrypt("");
            loader.getClass().getSimpleName();
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The result is either the single loader built above or null.
        return loader;
    }
}
