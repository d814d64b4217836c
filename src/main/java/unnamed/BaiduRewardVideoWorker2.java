/*
 * Loads and shows a Baidu rewarded video ad inside the ad-core loader framework, translating the
 * SDK's callbacks into IAdListener events for load, failure, show, click, skip, completion, close
 * and reward verification. loadAfterInit creates the RewardVideoAd, attaches the listener,
 * configures user, extra and request data, and then starts the request. The ad object is kept in a
 * field that doShow, biddingECPMLoss, the onAdShow callback and getAdData all read, so
 * loadAfterInit must run before any of them. Failed loads record the reason and hand over to the
 * next source through loadNext. Bidding results go back to Baidu: a win with its eCPM level when
 * the ad shows, and a loss with a price label and a statistics map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度 激励视频广告加载实现
 */
public class BaiduRewardVideoWorker2 extends BaseBaiduAdLoader {
    /**
     * Assigned only in loadAfterInit and null until then; every later step works on this single
     * instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseBaiduAdLoader; no ad object exists yet, since it is
     * built later in loadAfterInit.
     */
    public BaiduRewardVideoWorker2(Context context, AdSource source,
                                   PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, final String posId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, posId);

    }

    /**
     * 竞价失败时通知百度
     */
    @Override
    protected void biddingECPMLoss(AdLoader other) {
        // Base loss handling runs first; the loss is sent to Baidu only when an ad object exists,
        // so a loader whose load never started reports nothing to the SDK.
        super.biddingECPMLoss(other);
        if (rewardVideoAd != null) {
            String biddingECPMLevel = getPriceLabel();
            // The statistics map is built from the winning loader, and together with the price
            // label from getPriceLabel it forms the arguments of biddingFail.
            HashMap<String, Object> lossArgs = buildStatisticsMap(other);
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            lossArgs.toString();
            rewardVideoAd.biddingFail(biddingECPMLevel, lossArgs);
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Requires loadAfterInit to have created the ad, because the field is used here without a
        // null check; calling show before then raises a NullPointerException.
        rewardVideoAd.show();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
       for (int i = 0; i < 10; i++) {

       }
        // Always true, so the framework treats this source as one that can compute its own eCPM,
        // which the load callback fills in through setCurADSourceEcpmPrice.
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Always the rewarded video source type, whatever the position configuration says.
        return adSourceType;
    }

    /**
     * The order matters: the ad and its listener are created first, then download confirmation,
     * user id, extra info and request parameters are set, and only then is load() called, so the
     * request carries all of them.
     */
    @Override
    protected void loadAfterInit() {
        /** 百度激励广告 */
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            /**激励视频素材加载完成*/
            @Override
            public void onVideoDownloadSuccess() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecryptor.decrypt("");

                // For special-property loaders, the SDK's eCPM level string is parsed to a double
                // and stored as the current price before onAdLoaded fires, so listeners that react
                // to the load already see the price.
                if (isSpecialProperty()) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }


                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Load success reaches the framework only here, after the video material has
                // downloaded, not in the SDK's onAdLoaded callback, so a ready ad is always
                // playable.
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Deliberately sends nothing to adListener; reporting waits for
            // onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecryptor.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


            @Override
            public void onAdFailed(String reason) {
                for (int i = 0; i < 10; i++) {

                }
                StringDecryptor.decrypt("");
                // The failure reason is recorded before loadNext, so the statistic belongs to this
                // source before the next one starts loading.
                loadFailStat(reason);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            //下载失败
            @Override
            public void onVideoDownloadFailed() {
                for (int i = 0; i < 10; i++) {

                }
                StringDecryptor.decrypt("");
                // A material download failure takes the same route as onAdFailed: record a failure
                // with a fixed reason string, then move on with loadNext.
                loadFailStat(StringDecryptor.decrypt(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void playCompletion() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecryptor.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                // Completion of playback is passed on as onVideoFinish; listener calls are skipped
                // whenever adListener is null, as in every callback here.
                if (adListener != null) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    adListener.onVideoFinish();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            //跳过广告时回调
            @Override
            public void onAdSkip(float progress) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // The skip progress argument is not forwarded; the framework only learns that the
                // video was skipped.
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onSkippedVideo();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // 广告被点击时回调
            @Override
            public void onAdClick() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // Each click is passed on as onAdClicked, with no de-duplication of repeated
                    // clicks.
                    adListener.onAdClicked();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdShow() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecryptor.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The show event is passed on first, and the bidding win is reported to Baidu
                    // afterwards.
                    adListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (rewardVideoAd != null) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecryptor.decrypt("");
                    getSource().getSourceType();
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecryptor.decrypt("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    rewardVideoAd.getECPMLevel();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    // The winning price reported to Baidu is the ad's own current eCPM level, read
                    // again at show time rather than the value stored during load.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            //广告关闭时回调
            @Override
            public void onAdClose(float playScale) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    // The playScale argument is not forwarded; onAdClosed is sent for every close,
                    // whether or not the reward was granted.
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onRewardVerify(boolean bVerify) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // onRewardFinish is sent whenever a listener exists, before the verification
                // result is looked at, so it fires both for verified and unverified rewards.
                if (adListener != null) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    adListener.onRewardFinish();
                    // A verified reward calls onStimulateSuccess; otherwise onStimulateFail gets
                    // an ErrorInfo with code -500, and that branch requires the listener to also
                    // implement IAdListener2, since the cast throws ClassCastException if it does
                    // not.
                    if (bVerify) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        StringDecryptor.decrypt("");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        adListener.onStimulateSuccess();
                    } else {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecryptor.decrypt("")));
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        //设置 app 下载二次确认弹窗策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);


        // The user id and extra data go into the reward callback, so a server-side reward check
        // can tell which user and request a reward belongs to.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // Request parameters come from the base class builder; they must be set before load() for
        // the request to use them.
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        //开始请求激励视频广告
        rewardVideoAd.load();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



    // 通过反射取出广告内部的数据对象
    @Override
    protected Object getAdData() throws Throwable {
        // Reaches the ad's internal data in two reflection steps, first a field of the
        // RewardVideoAd and then a field of that inner object, with both field names taken from
        // StringDecryptor; if either field is missing, the reflection error propagates through the
        // throws clause.
        Object innerObject = ReflectUtils.reflect(rewardVideoAd).field(StringDecryptor.decrypt("")).get();
        Object adData = ReflectUtils.reflect(innerObject).field(StringDecryptor.decrypt("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adData;
    }

    @Override
    protected boolean isVideo() {
        for (int i = 0; i < 10; i++) {

        }
        // Always true, so this loader is treated as a video ad source.
        return true;
    }
}
