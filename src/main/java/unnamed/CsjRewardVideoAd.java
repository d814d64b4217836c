/*
 * Loads and shows a rewarded video ad through the TTAdNative SDK as a bidding loader.
 * requestBidding asks the SDK for an ad: on error it moves on with loadNext and records a failure
 * stat, and on success it stores the ad, attaches an interaction listener and reports onAdLoaded.
 * doShow needs a loaded ad; it starts action monitoring under sourceKey and then shows the ad. The
 * listener passes show, click, close, completion, skip and reward-verify events to adListener,
 * records flags in mStatisticsAdBean and shows or hides the floating video tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.DefaultDownloadListener;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class CsjRewardVideoAd extends BiddingAdLoader {

    /**
     * Null until onRewardVideoAdLoad runs; doShow does nothing while it is null.
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Kept in a field so doShow can attach the same listener again before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;


    /**
     * Holds one entry and is passed to startMonitor on every show.
     */
    private ArrayList<String> monitorKeys;

    /**
     * Monitor key that pairs startMonitor in doShow with stopMonitor in onAdShow and onVideoError.
     */
    private String sourceKey;

    public CsjRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem itemPosition, IAdListener adWorkerListener, AdWorkerParams params, String sceneKey) {
        super(context, adSource, itemPosition, adWorkerListener, params, sceneKey);

        // Appending hashCode() gives two loaders on the same position type different keys, so
        // their monitors do not share a key.
        sourceKey = StringDecryptor.decrypt("bmB8") + itemPosition.getAdPositionType() + hashCode();
        monitorKeys = new ArrayList<>();
        monitorKeys.add(StringDecryptor.decrypt("TlxbFlRKTFVXV0NQUxZFV1MeXEZIXVdcRVdTHkBCWFEYWVVHUUZaQlQd"));
    }

    @Override
    protected void requestBidding() {
        TTAdNative nativeAd = createAdNative();
        nativeAd.loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {

                // Hands control to the next source first, then records the error code i and
                // message s as the failure reason.
                loadNext();
                loadFailStat(StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(i), s));

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                rewardVideoAd = ttRewardVideoAd;


                // Request ids are taken from the SDK's media extra info before any event can
                // report statistics.
                applyRequestIds(ttRewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new DefaultDownloadListener());

                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Ends the monitor begun in doShow; its boolean result is stored as the
                        // show-with-view flag.
                        boolean isShowWithView = AdActionControl.getInstance().stopMonitor(sourceKey);
                        mStatisticsAdBean.setIsShowWithView(isShowWithView);
                        // Stores the SDK request id; the returned boolean is recorded as the
                        // same-resource flag.
                        boolean isStatusSame = AdActionControl.getInstance().saveResuourceId(StringDecryptor.decrypt("bmB8"), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isStatusSame);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // The tip text comes from params and is an empty string when params is
                        // null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        // 激励视频广告被点击
                        if (adListener != null) {
                            // The click-same flag is only recorded when a listener exists.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {

                        if (adListener != null) {
                            // onRewardFinish is always sent before onAdClosed, and the click-same
                            // flag is recorded between the two.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        AdActionControl.getInstance().stopMonitor(sourceKey);

                        VideoAdFloatController.getIns(application).hideTip();
                        // True only when an ad is present and the clock has passed its expiration,
                        // e.g. an expiration of 1000 ms and a current time of 1500 ms, which
                        // appends the extra suffix to the stat message.
                        boolean isOverdue = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringDecryptor.decrypt("GAMGFdGah9WCh8qnhN6Js926gt6Ktd+ap9yEqlxYe1pSXVl2SkJcRA==") + (isOverdue ? StringDecryptor.decrypt("DdaPh9OistiMscuvqQ==") : ""));
                        // Show failure is reported to the listener with code -500.
                        notifyShowFailed(CsjRewardVideoAd.this, -500, StringDecryptor.decrypt("ypqJ3YeC36SB0JKz07KH25+22pS83IqiWV1uWVdTQnZESllB"));
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                        // 激励视频奖励验证回调
                        if (adListener != null) {
                            // A failed verification reaches only IAdListener2 listeners, carrying
                            // the code i1 and message s1; a plain IAdListener hears nothing.
                            if (b) {
                                adListener.onStimulateSuccess();
                            } else if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(i1, s1)); // 验证失败
                            }
                        }
                    }

                    // Rewards are reported from onRewardVerify, so this callback does nothing.
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }


                    @Override
                    public void onSkippedVideo() {

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);

                if (adListener != null) {
                    // Reported only after the listener is attached, so a show started from
                    // onAdLoaded already has its callbacks.
                    adListener.onAdLoaded();
                }
            }

            // Cache callbacks are ignored; readiness is signalled from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns silently when no ad has loaded or the activity is null, so no monitor is
        // started.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            //操作监控开始
            AdActionControl.getInstance().startMonitor(sourceKey, monitorKeys);
            // The monitor starts before the show so that onAdShow or onVideoError can stop it.
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object and calls a no-argument method on its value,
        // casting the result to JSONObject; a missing field or method or a null ad throws, which
        // the declared Throwable passes to the caller.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt("SlY="));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(rewardVideoAd);
        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringDecryptor.decrypt("REk="));
        return (JSONObject) declaredMethod.invoke(fieldValue);
    }


    @Override
    protected String getBiddingToken() {
        // The token is built from the same ad slot that requestBidding loads.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
    }

    @Override
    protected boolean isVideo() {
       return true;
    }


    /**
     * IAdListener2 listeners receive the error code and message; other listeners get the
     * no-argument onAdShowFailed.
     */
    static void notifyShowFailed(CsjRewardVideoAd adLoader, int errCode, String errMsg) {
        if (adLoader.adListener != null) {
            if (adLoader.adListener instanceof IAdListener2) {
                ((IAdListener2) adLoader.adListener).onAdShowFailed(new ErrorInfo(errCode, errMsg));
            } else {
                adLoader.adListener.onAdShowFailed();
            }
        }
    }
}
