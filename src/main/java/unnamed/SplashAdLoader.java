/*
 * Loads and shows a splash ad through the SDK's SplashAd on top of BaseBaiduAdLoader.
 * loadAfterInit builds a request sized to the screen, creates the SplashAd with a listener and
 * starts loading. The listener turns SDK events into IAdListener calls: loaded on cache success,
 * shown on presentation, clicked and closed. A failure records a statistic and moves on to the
 * next source. Bidding results go back to the SDK: the own eCPM level as a win when shown, and a
 * price label with a statistics map as a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdLoader extends BaseBaiduAdLoader {

    // 百度开屏广告实现
    private SplashAd splashAd;

    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener iAdListener, AdWorkerParams params, String adId) {
        super(context, adSource, mPositionConfigItem, iAdListener, params, adId);
    }

    /**
     * Runs the base loss handling first, then, only if loadAfterInit has created splashAd, sends
     * this loader's price label and a map built from the winning loader to the SDK as a bidding
     * failure.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        super.biddingECPMLoss(winAdLoader);
        // 竞败时通知广告源竞败消息
        if (splashAd != null) {
            String ecpm = getPriceLabel();
            HashMap<String, Object> toptonMap = buildStatisticsMap(winAdLoader);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            toptonMap.toString();
            splashAd.biddingFail(ecpm, toptonMap);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The null check covers a loader that is destroyed before loadAfterInit ran.
     */
    @Override
    public void destroy() {
        super.destroy();
        // 销毁资源
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a container the ad is not shown and only a debug toast appears. The show call
        // below expects splashAd to have been created by loadAfterInit.
        if (params.getBannerContainer() == null) {
            debugToast(StringDecryptor.decrypt(""));
            for (int i = 0; i < 10; i++) {}
            return;
        }
        splashAd.show(params.getBannerContainer());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type;
        type = AdSourceType.SPLASH;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // 开屏
        RequestParameters.Builder builder = createRequestBuilder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))
                .addExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))
                .addExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdCacheFailed() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Loading is reported here rather than in onADLoaded, which does nothing, so listeners
            // hear of the ad only once it is cached. The parsed eCPM level is stored before
            // onAdLoaded, so a listener can already read the price.
            @Override
            public void onAdCacheSuccess() {
                StringDecryptor.decrypt("");
                // 缓存成功
                if (isSpecialProperty()) {
                    double ecpmRealPrice = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmRealPrice);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdClick() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdDismissed() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // adListener is not told of the failure; the reason goes to loadFailStat and loadNext
            // passes the request on.
            @Override
            public void onAdFailed(String reason) {
                StringDecryptor.decrypt("");
                loadFailStat(reason);
                loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // The show is reported first, then the SDK is told this ad won at its own eCPM level.
            @Override
            public void onAdPresent() {
                StringDecryptor.decrypt("");
                if (adListener!=null) {
                    adListener.onAdShowed();
                }

                // 展示时通知广告源竞胜消息
                if (splashAd != null) {
                    StringDecryptor.decrypt("");
                    getSource().getSourceType();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    splashAd.getECPMLevel();
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onLpClosed() {
                StringDecryptor.decrypt("");
                // 落地页关闭回调
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };

        // Uses the application context so the SDK object does not keep the Activity. The
        // listener's callbacks read the splashAd field, which is set here before load starts.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), listener);
        splashAd.load();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected Object getAdData() throws Throwable {
        // Reads two nested fields by reflection; if a field is absent the error is thrown to the
        // caller through the throws clause.
        Object bdFeedAd = ReflectUtils.reflect(splashAd).field(StringDecryptor.decrypt("")).get();
        bdFeedAd = ReflectUtils.reflect(bdFeedAd).field(StringDecryptor.decrypt("")).get();

        Object adData = bdFeedAd;

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adData;
    }
}
