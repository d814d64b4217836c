/*
 * Loads one ByteDance feed ad through the bidding base loader, wraps it for native rendering and
 * reports the outcome to the listener. requestBidding builds an AdSlot, asks the SDK for feed ads
 * and stores the first one in feedAd and nativeAdData. SDK errors and empty results fall through
 * to the next source via loadNext. doShow renders from nativeAdData, so it depends on a successful
 * load first. destroy releases the SDK ad, and getBiddingToken builds its slot with the same
 * buildAdSlot settings as the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.TtNativeAdWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAd extends BiddingAdLoader {

    private TTFeedAd feedAd;

    public TtFeedAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpm) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, ecpm);
        // 原生模板广告支持渲染控制参数
        this.supportRenderControl = true;
    }

    /**
     * Requests exactly one ad at 640x320 image size, with user id and media extra from the
     * reward-callback helpers.
     */
    private AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1).setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        applyFrequencyConfig(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // A bid payload is attached only when one is present; otherwise the slot is a plain,
        // non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot adSlot = builder.build();

        return adSlot;
    }


    @Override
    protected void requestBidding() {
        TTAdNative adNative = createAdNative();
        adNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            //错误回调
            @Override
            public void onError(int i, String s) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // The fallback starts before the failure stat is recorded, combining the SDK error
                // code and message.
                loadNext();
                loadFailStat(StringHelper.appendDecodedAndSuffix2("AA==", StringHelper.newBuilderWithInt(i), s));
            }

            /**
             * 广告数据返回
             */
            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // An empty or null list moves on to the next source like an error, but records no
                // failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                //数据加载成功
                //取第一个
                feedAd = list.get(0);
                nativeAdData = new TtNativeAdWrapper(feedAd, adListener, TtFeedAd.this);
                applyRequestIds(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or more than once; clearing the field
        // releases the SDK object.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }


    /**
     * 获取广告主信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any missing field or method, or a null feedAd, throws, and the throws clause passes that
        // to the caller.
        Field field = feedAd.getClass().getSuperclass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        Object obj = field.get(feedAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        return (JSONObject) method.invoke(obj);
    }

    @Override
    protected String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    }
}
