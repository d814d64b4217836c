/*
 * Loads and shows a full-screen video ad through the openadsdk as one bidding source, reporting it
 * as a reward video. requestBidding builds a request slot with buildAdSlot and loads the ad. On
 * success it stores the ad and an interaction listener in fields, and that listener relays SDK
 * events to adListener. On error it moves on with loadNext and records a failure stat. doShow uses
 * the stored ad, so it does nothing until a load has succeeded. getBiddingToken builds its slot
 * with the same buildAdSlot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecryptor;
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
 * Presents a full-screen video ad to the framework as AdSourceType.REWARD_VIDEO, with reward
 * completion derived from the close event.
 */
public class RewardVideoAd3 extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs; doShow skips showing while it is null, and
     * getAdvertisersInformation throws.
     */
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Kept so doShow can attach the same listener again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
    }

    /**
     * Builds the slot with positionId, a 500 by 500 express size, deep-link support and
     * orientation 1; each caller gets a fresh slot built from the current bidAdm.
     */
    private AdSlot buildAdSlot() {
        AdSlot.Builder expressViewAcceptedSize = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500.0f, 500.0f);
        long start_time = 1 << 26;
        expressViewAcceptedSize.setSupportDeepLink(true).setOrientation(1);
        // When bidAdm is null or empty the slot is built without a bid payload; otherwise withBid
        // attaches it.
        if (!TextUtils.isEmpty(this.bidAdm)){
            expressViewAcceptedSize.withBid(this.bidAdm);
        }
        // Runs before build() so that any settings it adds to the builder end up in the slot.
        applyFrequencyConfig(expressViewAcceptedSize);
        AdSlot build = expressViewAcceptedSize.build();
        if (start_time > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return build;
    }


    @Override
    protected void requestBidding() {
        AdSlot buildAdSlot = buildAdSlot();
        createAdNative().loadFullScreenVideoAd(buildAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long start_time = 1L << 26;
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Passes control to the next source before recording the failure; the recorded
                // text combines the SDK error code i with its message str.
                loadNext();
                String appendDecodedAndSuffix = StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(i), str);
                loadFailStat(appendDecodedAndSuffix);
                if (start_time > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                final long start_time = 1 << 26;
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Stored first, because doShow and getAdvertisersInformation read this field
                // later.
                fullScreenAd = ad;
                // Takes request ids from the ad's media extra info.
                RewardVideoAd3.this.applyRequestIds(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new DefaultDownloadListener());
                // Every callback checks adListener for null before forwarding, so events are
                // dropped when no listener was given.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            // Close is the only place that reports onRewardFinish, so a reward is
                            // signalled on every close, including after onSkippedVideo.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the float tip with the configured video tips, or an empty string
                        // when params is null.
                        VideoAdFloatController.getIns(application).showTip((null == params ? "" : params.getVideoTips()));
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden only here; a skip or close does not call hideTip.
                        VideoAdFloatController.getIns(application).hideTip();
                        if (start_time > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                };
                // Attached before onAdLoaded is fired, so a show started from within onAdLoaded
                // already has its events wired.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecryptor.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows only when an ad was loaded and an activity was given; otherwise it returns without
        // notifying anyone.
        TTFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && activity != null) {
            // The download and interaction listeners are set again right before showing, so the ad
            // uses them when it is shown.
            ad.setDownloadListener(new DefaultDownloadListener());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shown with the GAME_GIFT_BONUS scene and a null custom scene string.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start_time = 1 << 26;
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        if (start_time > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSourceType;
    }

    /**
     * Reads the advertiser info JSON from the ad's internal object via reflection.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // A null fullScreenAd makes this throw NullPointerException, and a missing field or method
        // throws a reflection exception; all of these reach the caller as Throwable.
        Class<?> cls = fullScreenAd.getClass();
        Field declaredField = cls.getDeclaredField(StringDecryptor.decrypt(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(fullScreenAd);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        // Throws ClassCastException if the invoked method returns something other than a
        // JSONObject.
        JSONObject advertiserInfo = (JSONObject) declaredMethod.invoke(obj);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {

        }
        return advertiserInfo;
    }

    @Override
    protected boolean isVideo() {
        long start_time = 1 << 26;
        if (start_time > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected String getBiddingToken() {
        AdSlot buildAdSlot = buildAdSlot();
        // Uses the same slot layout as the load request, including the bid payload if bidAdm is
        // already set; the two extra arguments are passed through unchanged.
        String danceToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot, true, 8);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return danceToken;
    }
}
