/*
 * Loads one Pangle draw-feed video ad for bidding, wraps it for native rendering and reports load
 * results to the shared listener. requestBidding asks the SDK for ads asynchronously. On success
 * the first ad is kept in drawFeedAd, wrapped as nativeAdData, and the listener's onAdLoaded
 * fires. On an error or an empty result, loadNext passes the position on and a failure stat is
 * recorded. doShow and getAdvertisersInformation dereference drawFeedAd without a check, so they
 * depend on a load that has succeeded. wrapperRender swaps in a VideoDrawStyle when a banner
 * container is supplied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.TtNativeAdWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流穿插视频广告
 */
@Deprecated
public class DrawFeedAdWorker extends BiddingAdLoader {

    /**
     * Null until onDrawFeedAdLoad receives a non-empty list; later loads overwrite it.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWorker(Context context, AdSource adSource,
                            PositionConfigBean.PositionConfigItem ad, IAdListener adListener, AdWorkerParams extParams, String positionID) {
        super(context, adSource, ad, adListener, extParams, positionID);
    }

    @Override
    protected void requestBidding() {
        TTAdNative mTTAdNative = createAdNative();
        // The SDK answers through exactly one of the two callbacks, so results arrive after
        // requestBidding returns.
        mTTAdNative.loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // The failure stat text joins a fixed prefix, the numeric error code and the SDK
                // message.
                loadNext();
                loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(i), s));
                StringDecryptor.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list takes the same failure path as onError, and the early
                // return leaves drawFeedAd at its previous value.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecryptor.decrypt(""));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                drawFeedAd = list.get(0);
                applyRequestIds(drawFeedAd.getMediaExtraInfo());

                drawFeedAd.setCanInterruptVideoPlay(true);

                // nativeAdData is assigned before onAdLoaded, so listeners that react to the load
                // can already read the wrapper.
                nativeAdData = new TtNativeAdWrapper(drawFeedAd, adListener, DrawFeedAdWorker.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before any ad has loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // The SDK ad is released before the base class does its own cleanup.
        super.destroy();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity is set only when non-null, but drawFeedAd itself is used unchecked and
        // throws NullPointerException if no ad has loaded.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        renderNativeView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field lookup starts two superclasses above the ad's runtime class; a missing field
        // or method, or a non-JSONObject result, throws, and the caller receives it through throws
        // Throwable.
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass()
                .getDeclaredField(StringDecryptor.decrypt(""));
        declaredField.setAccessible(true);
        Object chain = declaredField.get(drawFeedAd);
        JSONObject object = (JSONObject) chain.getClass().getDeclaredMethod(StringDecryptor.decrypt(""))
                .invoke(chain);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        // A fresh slot from createAdSlot is built for the token request, independent of the slot
        // used when loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return biddingToken;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // The base wrapping is applied first, and a result that is already a VideoDrawStyle is
        // returned unchanged.
        render = super.wrapperRender(render);
        if (render instanceof VideoDrawStyle) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return render;
        }
        // With null params or no banner container there is nowhere to draw, so the render from the
        // base class is kept.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            for (int i = 0; i < 10; i++) {}
            return render;
        }
        // From here the caller's render is dropped and replaced by a draw-video style bound to the
        // container.
        VideoDrawStyle draw = new VideoDrawStyle(application, container);

        // Button colours are overridden only when params supplies them; a text colour of 0 counts
        // as unset, so the style's default stays.
        if (params.getDrawVideoBtnColors() != null) {
            draw.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            draw.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return draw;
    }
}
