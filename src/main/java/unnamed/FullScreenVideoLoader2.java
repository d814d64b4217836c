/*
 * Loads and shows one full-screen video ad from the TTAdNative SDK as a bidding source in the
 * BiddingAdLoader flow. requestBidding builds an AdSlot and asks the SDK for an ad. On success,
 * the callback stores the ad and a new interaction listener in fields, and doShow later reattaches
 * that listener and plays the ad, so showing only works after a successful load. Playback events
 * go to the shared adListener, and a load error hands control to loadNext and reports the failure.
 * getBiddingToken uses the same AdSlot builder as the request, so the token and the load describe
 * the same slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecrypter;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 全屏视频2
 */
public class FullScreenVideoLoader2 extends BiddingAdLoader {

    /**
     * Created in the load callback and reused by doShow; it stays null until a load succeeds.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Set only by a successful load; doShow checks it for null, but getAdvertisersInformation uses
     * it directly.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoLoader2(Context context, AdSource data, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener loadListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, data, positionConfigItem, loadListener, adWorkerParams, requestId);
    }

    /**
     * Bid markup is attached only when bidAdm is non-empty, so without a bid this is a plain
     * request; the frequency settings are applied last, just before build.
     */
    private AdSlot buildAdSlot(){
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        applyFrequencyConfig(builder);
        return builder.build();
    }

    @Override
    protected void requestBidding() {
        // 创建广告请求参数AdSlot,注意设置广告高度宽度属性等
        AdSlot adSlot = buildAdSlot();
        // The result comes back through this callback rather than as a return value, so
        // requestBidding returns before the ad is known.
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // The fallback to the next source starts first, then the failure is reported with a
            // fixed prefix, the error code as text and the SDK message.
            @Override
            public void onError(int code, String s) {
                toString();
                StringDecrypter.decrypt("");
                StringDecrypter.decrypt("");
                StringDecrypter.decrypt("");
                StringDecrypter.decrypt("");
                // 加载下一个位置
                loadNext();
                // 上报加载失败
                loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), s));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                toString();
                StringDecrypter.decrypt("");
                StringDecrypter.decrypt("");
                // The ad is stored before anything else reads it, so doShow and
                // getAdvertisersInformation see the newest loaded ad.
                fullScreenVideoAd = ttFullScreenVideoAd;
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                //设置下载的监听
                fullScreenVideoAd.setDownloadListener(new DefaultDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringDecrypter.decrypt("");
                        StringDecrypter.decrypt("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, or is empty when no params were given.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecrypter.decrypt("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecrypter.decrypt("");
                        if (adListener != null) {
                            // onRewardFinish is sent on every close, just before onAdClosed,
                            // whether the video completed or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecrypter.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden only on completion; skip and close leave it as it is
                        // here.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecrypter.decrypt("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Listeners hear of the load only after the interaction listener is attached, so a
                // show started from this notice finds it set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecrypter.decrypt("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when no ad has loaded or no activity is given; both listeners are set again
        // before every show.
        if (fullScreenVideoAd != null && activity != null) {
            //设置下载的监听
            fullScreenVideoAd.setDownloadListener(new DefaultDownloadListener());
            //设置全屏视频的交互监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 可以调用这个方法展示广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad by reflection and calls a no-argument method on the
        // value it holds. A missing field or method, a null ad, or a result that is not a
        // JSONObject throws, and throws Throwable passes that to the caller.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecrypter.decrypt(""));
        field.setAccessible(true);
        Object object = field.get(fullScreenVideoAd);
        Method method = object.getClass().getDeclaredMethod(StringDecrypter.decrypt(""));
        return  (JSONObject)method.invoke(object);
    }

    /**
     * 获取广告bid信息
     *
     * @return bid信息
     */
    @Override
    protected String getBiddingToken() {
        // Built from a fresh AdSlot like the load request, so the current bidAdm and frequency
        // settings also shape the token.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected boolean isVideo() {
        // Always true, so the base loader treats this source as video.
        return true;
    }
}
