/*
 * Loads one express draw-feed ad through the bytedance openadsdk for a bidding ad position and
 * places it in the banner container. buildAdSlot sizes the request from the container or the
 * screen, and both requestBidding and getBiddingToken use it. requestBidding keeps the first
 * returned ad in nativeAd, connects its click, show and render callbacks to the ad listener, and
 * renders it. doShow and destroy act on the stored ad only once a load has set it.
 * getAdvertisersInformation reads the ad's internal JSON through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtExpressFeedAd extends BiddingAdLoader {
    /**
     * Holds the first ad from the last successful load. It is null before any load and after
     * destroy.
     */
    TTNativeExpressAd nativeAd;

    public TtExpressFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adType);
    }

    /**
     * Uses the banner container's size when both sides are positive, and the app screen size
     * otherwise. For example, a container not yet laid out reports 0x0, so a 1080x2340 screen size
     * is requested instead.
     */
    private AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        if (params != null) {
            ViewGroup container = params.getBannerContainer();

            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();

                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }

            }
        }

        // The express view size is given in dp through px2dip, while the image size stays in
        // pixels. Each request asks for one ad in vertical orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(screenWidth), PxUtils.px2dip(screenHeight)) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(TTAdConstant.VERTICAL);

        // A bid adm is attached only when the bidding flow has supplied one; otherwise a plain
        // request is made.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Frequency settings are applied to the builder before build() so that they become part of
        // the slot.
        applyFrequencyConfig(builder);
        AdSlot adSlot = builder.build();
        if (16<<22 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSlot;

    }

    @Override
    protected void requestBidding() {


        AdSlot adSlot = buildAdSlot();
        // The outcome is reported only through the listener below, not through a return value.
        createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                // The failure text is a decoded prefix followed by the numeric code and the SDK
                // message.
                loadFailStat(StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(i), s));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                loadNext();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list ends this attempt through loadNext, but unlike onError it
                // records no failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                // Only the first ad is kept; any others in the list are ignored.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                nativeAd.setCanInterruptVideoPlay(true);
                nativeAd.setDownloadListener(new DefaultDownloadListener());
                // The listener is set before render() so that render results reach it.
                nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        // Clicks are forwarded only when an ad listener is set.
                        if (adListener != null) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            adListener.onAdClicked();
                        }

                        if (16<<22 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (0 > Math.floorDiv(12, 10)) {
                            System.out.println("no, I am going to eat launch");
                        }
                        // Shows are forwarded only when an ad listener is set.
                        if (adListener != null) {
                            if (16<<22 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            adListener.onAdShowed();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        if (16<<22 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        StringDecryptor.decrypt("");
                        loadNext();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        loadFailStat(StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(i), s));
                        if (0 > Math.floorDiv(12, 10)) {
                            System.out.println("no, I am going to eat launch");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (16<<22 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Loaded is reported when rendering succeeds, not when the ad data
                        // arrives.
                        if (adListener != null) {
                            if (0 > Math.floorDiv(12, 10)) {
                                System.out.println("no, I am going to eat launch");
                            }
                            adListener.onAdLoaded();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
                // The result arrives through onRenderSuccess or onRenderFail.
                nativeAd.render();
                for (int i = 0; i < 10; i++) {

                }
            }
        });
        if (0 > Math.floorDiv(12, 10)) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    public void destroy() {
        // The parent cleanup runs first. The ad is then destroyed and cleared, so a second destroy
        // or a later doShow leaves it alone.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (16<<22 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAd != null) {
            // The view is added only when it has no parent. This way a repeated doShow does not
            // pass addView a view that already has a parent, which addView rejects with
            // IllegalStateException.
            if (nativeAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(nativeAd.getExpressAdView());
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // reads the ad's internal data object through reflection
        Field field = nativeAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);

        Object inner = field.get(nativeAd);
        // The no-argument method found by a decrypted name on the inner object is invoked, and its
        // result is cast to JSONObject.
        Method method = inner.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));

        JSONObject object = (JSONObject) method.invoke(inner);


        for (int i = 0; i < 10; i++) {

        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        // The slot is built fresh, so the container size at the moment of the call is what the
        // token is requested for. true and 9 are passed to the SDK as they stand.
        AdSlot adSlot = buildAdSlot();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true ,9);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bidToken;
    }
}
