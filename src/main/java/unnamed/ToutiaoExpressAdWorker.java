/*
 * Loads, renders and shows one interaction-style express ad through TTAdNative as a
 * bidding-capable BiddingAdLoader. requestBidding builds an AdSlot sized from the position's ad
 * style, keeps the first returned ad and renders it. Only a successful render reports onAdLoaded.
 * Load errors, empty results and render failures call loadNext instead. The ad and its interaction
 * listener are kept in fields so that doShow can reattach them and destroy can release the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

// Interaction express ad worker on the TTAd SDK
@Deprecated
public class ToutiaoExpressAdWorker extends BiddingAdLoader {
    /**
     * Null until a load returns an ad, and null again after destroy; doShow and
     * getAdvertisersInformation both read it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in the load callback and stored here so that doShow can set it again before showing.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    private int adStyle;

    public ToutiaoExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String str) {
        super(ctx, adSource, positionConfigItem, listener, params, str);
        // Read once here; calcExpressHeight maps this style to the slot height.
        this.adStyle = positionConfigItem.getAdStyle();
    }

    private AdSlot buildAdSlot() {
        // The width is fixed at 350 and the height is derived from it, so changing the width
        // changes both values of the accepted express size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350.0f, (float) calcExpressHeight(350))
                .setImageAcceptedSize(640, 320);
        // A non-empty bid payload is attached so that the slot loads that specific bid.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        applyFrequencyConfig(builder);
        return builder.build();
    }

    /**
     * Division happens before multiplication. For a width of 350, style 52 gives 350, style 53
     * gives 175*3 = 525, style 54 gives 116*2 = 232, and any other style gives 0.
     */
    private int calcExpressHeight(int width) {
        if (this.adStyle == 52) {
            return width;
        }
        if (this.adStyle == 53) {
            return (width / 2) * 3;
        }
        if (this.adStyle != 54) {
            return 0;
        }
        return (width / 3) * 2;
    }

    @Override
    protected void requestBidding() {
        createAdNative().loadInteractionExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // decrypted values are discarded
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // The error code and message are recorded as a load failure before loadNext is
                // called.
                loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), msg));
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result counts as a miss: loadNext is called without recording a
                // failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is used; any others in the list are ignored.
                ToutiaoExpressAdWorker.this.expressAd = list.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DefaultDownloadListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(final View view, final String msg, final int code) {
                        StringDecryptor.decrypt("");
                        // A render failure also goes to loadNext, so onAdLoaded is never sent for
                        // this ad.
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Load success is reported only here, after rendering, not when the SDK
                        // first returns the ad.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field makes any later doShow call do nothing.
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad or a null activity, the call returns silently.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new DefaultDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the ad's runtime class, not its superclasses. A missing
        // field or method, or a null ad, throws, and the throws clause passes that error to the
        // caller. The field's value must have a no-argument method returning a JSONObject, or the
        // cast fails.
        Field field = expressAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        Object obj = field.get(expressAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringDecryptor.decrypt("")).invoke(obj);
    }

    @Override
    protected String getBiddingToken() {
        // Builds a new AdSlot, including any bid payload, every time a token is requested.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }
}
