/*
 * Loads and shows a splash ad through the ByteDance openadsdk on top of the bidding loader base
 * class. requestBidding builds an ad slot and asks the SDK to load and render it. On render
 * success it stores the ad, reports it as loaded and routes the ad's show, click and close events
 * to the listener. On load or render failure it moves on with loadNext. doShow later draws the
 * stored ad into the banner container taken from the worker params. When the position config
 * enables icon mode, ClickEyeHelper and the shared SplashClickEyeManager singleton handle the
 * small-window animation and its cleanup. splashAd is set only after a successful render, so
 * doShow, getAdTarget and getAdvertisersInformation rely on requestBidding having rendered an ad
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.utils.SplashClickEyeManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲 开屏
 */
public class CsjSplashAd extends BiddingAdLoader {

    /**
     * Null until onSplashRenderSuccess assigns it; doShow checks for null, but
     * getAdvertisersInformation dereferences it directly.
     */
    private CSJSplashAd splashAd;
    /**
     * Assigned only in doShow in icon mode, so showBiddingToast does nothing for icon mode until
     * the ad has been shown.
     */
    private SplashClickEyeManager adUtils;
    private ClickEyeHelper clickEyeHelper;

    /**
     * 是否使用开屏小窗展示
     */
    private final boolean useIcon;

    public CsjSplashAd(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                       AdWorkerParams adWorkerParams, String bidAdm) {
        super(context, adsource, positionConfigItem, adListener, adWorkerParams, bidAdm);
        // Read once at construction; it decides both how the slot is built in createAdSlot2 and
        // whether doShow sets up the small-window path.
        this.useIcon = positionConfigItem.isUseIcon();
    }


    /**
     * In icon mode the slot starts at 1080x1920. If a container exists, that size is replaced by
     * the container size or, when the container has no size yet, by the app screen size. With no
     * container it stays 1080x1920. Outside icon mode the base createAdSlot is used.
     * requestBidding and getBiddingToken both call this, so the token and the load use a slot
     * built the same way.
     */
    private AdSlot createAdSlot2() {
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder codeId = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();

                // A container that has not been laid out yet reports 0 for width or height, so for
                // example 0x0 falls back to the screen size instead of asking for a zero-sized
                // image.
                if (width > 0 && height > 0) {
                    codeId.setImageAcceptedSize(width, height);
                } else {
                    codeId.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }

            }

            // The bid payload is attached only when it is non-empty; otherwise the slot is built
            // as a plain load request.
            if (!TextUtils.isEmpty(bidAdm)) {
                codeId.withBid(bidAdm);
            }

            // Frequency settings are applied to the builder before build so the resulting slot
            // carries them.
            applyFrequencyConfig(codeId);

            slot = codeId.build();
        } else {
            slot = createAdSlot();
        }
        return slot;
    }

    private void showBiddingToast() {
        // The toast appears only in debug mode, and only when the manager reports that the small
        // window did not become available.
        if (useIcon && adUtils != null) {
            boolean isBiddingWin = adUtils.isSupportSplashClickEye();
            String message = StringDecryptor.decrypt("") + isBiddingWin;
            if (AdSdkLauncher.isDebugMode() && !isBiddingWin) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            String message = StringDecryptor.decrypt("");
        }
    }

    /**
     * 加载开屏广告
     */
    @Override
    protected void requestBidding() {

        AdSlot adSlot = createAdSlot2();
        TTAdNative adNativeLoader = createAdNative();

        // The final argument, 5000, is the load timeout in milliseconds handed to the SDK.
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {}

            @Override
            public void onSplashLoadFail(CSJAdError csjError) {
                // Failure hands control to the next ad source first, then records the error code
                // and message for statistics.
                loadNext();
                loadFailStat(csjError.getCode() + StringDecryptor.decrypt("") + csjError.getMsg());
                String tag = StringDecryptor.decrypt("");

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                String tag = StringDecryptor.decrypt("");

                // The ad is stored before onAdLoaded fires, so a listener that immediately
                // triggers show finds it in doShow.
                CsjSplashAd.this.splashAd = splashAd;

                applyRequestIds(splashAd.getMediaExtraInfo());

                if (adListener != null) adListener.onAdLoaded();

                // 4: 下载类广告
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new DefaultDownloadListener());
                }

                // Callbacks are attached only after render success, so show, click and close
                // events exist only for a rendered ad.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        String tag = StringDecryptor.decrypt("");
                        if (adListener != null) adListener.onAdShowed();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        String tag = StringDecryptor.decrypt("");
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        String tag = StringDecryptor.decrypt("");
                        showBiddingToast();
                        // The close reason picks the callback: 2 and 4 report onVideoFinish and do
                        // not call onAdClosed, while 1, 3 and any other value report onAdClosed.
                        switch (i) {
                            case 1:
                                String timeout = StringDecryptor.decrypt("");
                                if (adListener != null) adListener.onAdClosed();
                                break;
                            case 2:
                            case 4:
                                String finish = StringDecryptor.decrypt("");
                                if (adListener != null) adListener.onVideoFinish();
                                break;
                            case 3:
                                String skip = StringDecryptor.decrypt("");
                                if (adListener != null) adListener.onAdClosed();
                                break;
                            default:
                                if (adListener != null) adListener.onAdClosed();
                                break;
                        }

                        // In icon mode, when onSplashClickEyeReadyToShow never set the support
                        // flag, the manager's static data is cleared at close. When the flag is
                        // set, the data is left for the small window.
                        SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
                        boolean isBiddingWin = instance.isSupportSplashClickEye();
                        if (useIcon && !isBiddingWin) {
                            instance.clearSplashStaticData();
                        }

                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecryptor.decrypt("") + csjAdError.getMsg());
                String tag = StringDecryptor.decrypt("");

            }
        }, 5000);

    }


    @Override
    protected void doShow(Activity activity) {

        // Nothing is shown unless an ad was rendered and the params provide a container.
        if (splashAd != null && null != params && null != params.getBannerContainer()) {

            splashAd.showSplashView(params.getBannerContainer());
            if (useIcon) {
                // 设置SplashView的交互监听器
                String message = StringDecryptor.decrypt("");
                CSJSplashAd ad = splashAd;
                View splashView = ad.getSplashView();
                if (ad != null && splashView != null) {
                    // The helper keeps the activity only through a SoftReference, plus the ad, the
                    // container and the splash view it needs for the animation.
                    clickEyeHelper = new ClickEyeHelper(activity, ad, params.getBannerContainer(),
                            splashView, params.isShouldShowTTSplashAnim());
                    ad.setSplashClickEyeListener(clickEyeHelper);

                    adUtils = SplashClickEyeManager.getInstance();
                    Window mWindow = activity.getWindow();
                    // The ad, its splash view and the window's decor view are registered with the
                    // singleton manager that drives the small-window animation.
                    adUtils.setSplashInfo(ad, splashView, mWindow.getDecorView());
                }
                // Icon mode ends here and skips the trailing non-icon step.
                return;
            }

            String message = StringDecryptor.decrypt("");

        }
    }
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        String message = StringDecryptor.decrypt("");
        String message2 = StringDecryptor.decrypt("");

        CSJSplashAd csjSplashAd = splashAd;
        // Reflection reads a field declared on the ad object's superclass, then calls a
        // no-argument method on that field's value and casts the result to JSONObject. Both the
        // field name and the method name come from StringDecryptor. A null splashAd or a missing
        // field or method throws, which the declared Throwable passes up to the caller.
        Field fieldBiddingResponse = csjSplashAd.getClass().getSuperclass().getDeclaredField(message);
        fieldBiddingResponse.setAccessible(true);
        Object objectBiddingResponse = fieldBiddingResponse.get(csjSplashAd);
        Method methodGetRawData = objectBiddingResponse.getClass().getDeclaredMethod(message2);
        return (JSONObject) methodGetRawData.invoke(objectBiddingResponse);
    }

    @Override
    protected Object getAdTarget() {
        return splashAd;
    }
    @Override
    protected String getBiddingToken() {
        AdSlot adSlot = createAdSlot2();
        // The token is requested with a slot built by the same createAdSlot2 used for loading.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

    /**
     * Handles small-window events from the SDK. It records readiness on the singleton manager and,
     * when the animation is enabled, runs the shrink animation into the container.
     */
    public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        private static final String tag = StringDecryptor.decrypt("");

        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;

        /**
         * 是否需要展示小视图动画
         */
        private boolean shouldShowAnim = false;

        private SoftReference<Activity> activityRef;

        public ClickEyeHelper(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean shouldShowAnim) {
            activityRef = new SoftReference<>(activity);
            splashAd = ad;
            this.container = container;

            this.splashView = splashView;

            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public void onSplashClickEyeClick() {
            String tag = StringDecryptor.decrypt("");

        }

        @Override
        public void onSplashClickEyeClose() {
            String tag = StringDecryptor.decrypt("");
            // When the small window closes, the manager's shared static data is cleared.
            SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
            instance.isSupportSplashClickEye();
            instance.clearSplashStaticData();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd clickEyeAd) {
            String tag = StringDecryptor.decrypt("");

            // Setting this flag keeps onSplashAdClose from clearing the manager data, since that
            // data is still needed for the small window.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);

            showClickEyeView(clickEyeAd);
        }

        /**
         * 展示小视图
         *
         * @param ad                展示小视图需要的广告对象
         */
        private void showClickEyeView(final CSJSplashAd ad) {

            // Returns early if the activity has been reclaimed or the ad or container is missing.
            if (activityRef.get() == null
                    || splashAd == null
                    || container == null) {
                return;
            }


            // Without the animation flag the small view is never shown, even though readiness was
            // already recorded.
            if (!shouldShowAnim) {
                return;
            }

            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(splashView, container, new SplashClickEyeManager.AnimationCallBack() {

                @Override
                public void onAnimationEnd() {
                    // Only after the animation ends is the small view placed into the container
                    // and the shared data cleared.
                    ad.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().clearSplashStaticData();
                }

                @Override
                public void onAnimationStart(int position) {
                    return;
                }
            });
        }



    }

}
