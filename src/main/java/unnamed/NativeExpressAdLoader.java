/*
 * Loads and shows one Pangle native express (template-rendered) ad for a bidding ad position.
 * requestBidding builds an AdSlot sized to the banner container, loads through the SDK, keeps the
 * first returned ad and renders it. The render callbacks store the view and its pixel size, and
 * only then report onAdLoaded. doShow later puts that stored view into the banner container inside
 * a centred FrameLayout and routes click, show and dislike callbacks to the IAdListener. Load or
 * render failures go to loadFailStat and then to loadNext, while getBiddingToken and
 * getAdvertisersInformation use the same slot and ad for bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生模板 ，动态渲染的模板广告，支持bidding
 */

public class NativeExpressAdLoader extends BiddingAdLoader {

    /**
     * Rendered ad view and its size in pixels, all set in onRenderSuccess; the sizes stay 0 until
     * then.
     */
    private View adView;
    private int adWidth, adHeight;

    public NativeExpressAdLoader(Context context, AdSource adSource,
                                 PositionConfigBean.PositionConfigItem sdkPositionConfig,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, sdkPositionConfig, adListener, adWorkerParams, positionId);
    }

    /**
     * Loaded ad kept from onNativeExpressAdLoad until destroy; null when nothing is loaded.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Builds the slot used both for loading and for token requests. Width is the container's inner
     * width in dp when positive, otherwise 320. For example, a container not yet laid out has
     * getWidth 0, so 0 minus its padding is at most 0 and 320 is kept. Height is passed as 0 and
     * one ad is requested.
     */
    private AdSlot buildAdSlot() {

        float expressViewWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int containerWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (containerWidth > 0) {
                expressViewWidth = PxUtils.px2dip(containerWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(640, 320);

        // A non-empty bid payload is attached to the slot; with none, the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        applyFrequencyConfig(builder);

        AdSlot adSlot = builder.build();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSlot;
    }

    @Override
    protected void requestBidding() {

        AdSlot adSlot = buildAdSlot();

        TTAdNative mTTAdNative = createAdNative();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Load failure: the error code and message are formatted into the failure stat, then
            // loadNext is called.
            @Override
            public void onError(int i, String s) {
                loadFailStat(StringHelper.appendDecodedAndSuffix("AA==",
                        StringHelper.newBuilderWithInt(i), s));
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                NativeExpressAdLoader.this.loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // A null or empty result counts as no fill, so loadNext is called without a
                // failure stat.
                if (list == null || list.isEmpty()) {
                    NativeExpressAdLoader.this.loadNext();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }

                StringDecryptor.decrypt("");
                // Only the first ad is used, matching the count of 1 in the slot, and request ids
                // are taken from its media extra info before rendering.
                expressAd = list.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DefaultDownloadListener());

                // Kept in a field so doShow can attach the same callbacks again before showing.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Render failure is handled like a load failure, so adView stays unset and
                    // doShow adds nothing.
                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        StringDecryptor.decrypt("");
                        loadFailStat(StringHelper.appendDecodedAndSuffix("AA==",
                                StringHelper.newBuilderWithInt(i), s));
                        loadNext();
                        for (int j = 0; j < 10; j++) {}
                    }

                    // The size arrives in dp and is stored in pixels for the layout params in
                    // doShow. onAdLoaded is sent only here, so a load is reported as successful
                    // only once rendering is.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = PxUtils.dip2px(width);
                        adHeight = PxUtils.dip2px(height);
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressListener);

                // render leads to onRenderSuccess or onRenderFail, which decide whether the load
                // is reported as loaded or failed.
                expressAd.render();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;


    @Override
    public void destroy() {
        // The base class is torn down first, then the ad is released and nulled, so doShow and
        // getAdvertisersInformation treat it as absent.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without an activity nothing is shown and no listener callback is made.
        if (activity == null) {
            StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // Listeners are set on the ad again before showing; the dislike callback needs the
        // activity passed here.
        if (expressAd != null) {
            expressAd.setDownloadListener(new DefaultDownloadListener());
            expressAd.setExpressInteractionListener(expressListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onCancel() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onShow() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }

        // The view is added only if it has no parent, because Android rejects adding a child that
        // already has one, so a repeat doShow adds nothing while it stays attached. A null
        // container also means nothing is shown.
        if (adView != null && adView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int wmm = FrameLayout.LayoutParams.MATCH_PARENT; // 以容器宽为准
            int hmm = FrameLayout.LayoutParams.WRAP_CONTENT; // 由广告自身决定高度

            // A full-width, wrap-height wrapper is added to the container so the ad can be centred
            // inside it.
            FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(wmm, hmm);
            FrameLayout content = new FrameLayout(activity);

            containerLp.gravity = Gravity.CENTER;
            bannerContainer.addView(content, containerLp);

            // With a known rendered size the view gets exactly that pixel size, centred; if either
            // dimension is 0, default layout params are used.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adViewLp = new FrameLayout.LayoutParams(adWidth, adHeight);
                adViewLp.gravity = Gravity.CENTER;
                content.addView(adView, adViewLp);
            } else {
                content.addView(adView);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Returns null before a successful load or after destroy.
        if (expressAd == null) {
            for (int i = 0; i < 10; i++) {}
            return null;
        }

        // Picks the class holding the field: the ad's own class if its superclass's first
        // interface is TTNativeExpressAd, otherwise that superclass.
        Class<?>[] interfaces = expressAd.getClass().getSuperclass().getInterfaces();
        Class mClass;
        if (interfaces != null && interfaces.length > 0) {
            if (interfaces[0] == TTNativeExpressAd.class) {
                mClass = expressAd.getClass();
            } else {
                mClass = expressAd.getClass().getSuperclass();
            }
        } else {
            mClass = expressAd.getClass().getSuperclass();
        }
        // Reads a private field of the ad and calls a no-argument method on its value, casting the
        // result to JSONObject. A missing field or method throws, and a null field value fails
        // with a NullPointerException.
        Field declaredField = mClass.getDeclaredField(StringDecryptor.decrypt(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(expressAd);
        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        JSONObject result = (JSONObject) declaredMethod.invoke(fieldValue);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;

    }

    @Override
    protected String getBiddingToken() {
        // A fresh slot is built on every call, so the token reflects the container width at that
        // moment and includes bidAdm if it is already set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }
}
