/*
 * Loads one express feed ad through BaiduNativeManager and shows its view in the banner container
 * from the worker params. The constructor binds the manager to this loader's positionId.
 * loadAfterInit requests ads, keeps the first response, records its eCPM for special-property
 * positions, attaches an interaction listener and calls render; onAdLoaded is reported only after
 * rendering succeeds. An empty list, no fill, a request failure or a render failure each records a
 * failure statistic and calls loadNext, so the chain moves on. doShow depends on expressResponse
 * from a successful load, and bidding results go back to that response on exposure and on loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/*
 * 百度 feed广告加载器
 */
public class BaiduExpressFeedAd extends BaseBaiduAdLoader{
    /**
     * Holds the first response of the latest non-empty load and stays null until one arrives.
     * doShow, getAdData, biddingECPMLoss and the exposure callback all read it.
     */
    private ExpressResponse expressResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduExpressFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, position, adWorkerListener, adWorkerParams,positionId);
        // this.positionId is already set by the super constructor, so the manager is bound to the
        // same position the base class reports.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters build = createRequestBuilder().build();

        nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                StringDecryptor.decrypt("");

                // An empty list counts as a failed load and leaves expressResponse untouched.
                if (list.size() == 0) {
                    loadFailStat(StringDecryptor.decrypt(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                expressResponse = list.get(0);

                // For special-property positions, the SDK's eCPM level string is converted by
                // parseEcpm into the price this source reports.
                if (isSpecialProperty()) {
                    double ecpmPrice = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }

                // The listener is attached before render() so the render success and failure
                // callbacks reach it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        StringDecryptor.decrypt("");

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }


                    @Override
                    public void onAdExposed() {
                        StringDecryptor.decrypt("");

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if (expressResponse != null) {
                            StringDecryptor.decrypt("");
                            getSource().getSourceType();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            expressResponse.getECPMLevel();
                            // On exposure, the win is reported to the SDK using the response's own
                            // eCPM level as the price.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }


                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        // Joins the numeric SDK error code and its message into one failure
                        // string.
                        String error = StringHelper.join("AA==", StringHelper.valueOf(i), s);
                        StringDecryptor.decrypt("");

                        // A render failure is treated as a load failure, even though an ad was
                        // returned.
                        loadFailStat(error);
                        loadNext();
                    }


                    @Override
                    public void onAdRenderSuccess(View adContainer, float w, float h) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");

                        // Loaded is signalled only after rendering, so a loaded state means the
                        // express view is ready.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }


                    @Override
                    public void onAdUnionClick() {
                        StringDecryptor.decrypt("");
                    }
                });

                expressResponse.render();
            }


            @Override
            public void onNoAd(int i, String s) {
                String error = StringHelper.join("AA==", StringHelper.valueOf(i), s);
                StringDecryptor.decrypt("");

                loadFailStat(error);
                loadNext();
            }


            @Override
            public void onNativeFail(int i, String s) {
                String error = StringHelper.join("AA==", StringHelper.valueOf(i), s);
                StringDecryptor.decrypt("");

                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onLpClosed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecryptor.decrypt("");
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that this source supports eCPM calculation.
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected Object getAdData() throws Throwable {
        // Reads a non-public field of the response by reflection. Any failure, such as a missing
        // field, propagates through the declared Throwable.
        Object object = ReflectUtils.reflect(expressResponse).field(StringDecryptor.decrypt("")).get();
        return object;
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a loaded response that the SDK still reports as available; otherwise it
        // fails with code -100.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecryptor.decrypt(""));
            return;
        }
        View expressAdView = expressResponse.getExpressAdView();

        if (params.getBannerContainer() != null && expressAdView != null) {
            ViewGroup.LayoutParams params;
            // Style type 41 gets three quarters of the screen width, for example 1080 * 3 / 4 =
            // 810 px. Other styles get full width (-1, MATCH_PARENT). Both use wrap-content height
            // (-2).
            if (expressResponse.getStyleType() == 41) {
                int screenWidth = ScreenUtils.getScreenWidth();
                int width = screenWidth * 3 / 4;
                params = new ViewGroup.LayoutParams(width, -2);
            } else {
                params = new ViewGroup.LayoutParams(-1, -2);
            }
            // The activity is bound for interactions before the view is attached.
            expressResponse.bindInteractionActivity(activity);
            // The local params shadows the field, so this.params is needed to reach the worker
            // params' container.
            this.params.getBannerContainer().addView(expressAdView, params);
        } else {
            notifyShowFailed(-100, StringDecryptor.decrypt(""));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        // The base class handles the loss first; after that, a loss is reported to the SDK only if
        // a response was loaded.
        super.biddingECPMLoss(loser);
        if (expressResponse != null) {
            String price = getPriceLabel();
            HashMap<String, Object> statisticMap = buildStatisticsMap(loser);

            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            statisticMap.toString();

            // Passes this loader's price label and the statistics map built from the winning
            // loader.
            expressResponse.biddingFail(price, statisticMap);
        }
    }
}
