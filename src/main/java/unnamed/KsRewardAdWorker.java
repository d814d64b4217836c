/*
 * Wraps one rewarded video ad from the Ks ad SDK for the ad core. requestBidding hands loading to
 * the base class. doShow attaches an interaction listener that turns SDK playback events into
 * adListener callbacks and records click, show and resource flags in mStatisticsAdBean. Just
 * before the video is shown, a monitor keyed by monitorTag is started, and the first playback
 * start or playback error stops it. getAdvertisersInformation reads the SDK's AdInfo out of the ad
 * object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.Placeholder;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class KsRewardAdWorker extends KsBaseAdLoader {

    /**
     * Package-private, so other classes can set it. doShow shows nothing while it is null.
     */
    KsRewardVideoAd rewardAd;

    /**
     * Key for the AdActionControl show monitor. It ends with hashCode(), which ties it to this
     * worker instance.
     */
    private String monitorTag;
    private ArrayList<String> monitorKeys;

    public KsRewardAdWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(ctx, sourceConfig, positionConfigItem, adListener, adWorkerParams, appId);

        // The tag is a decrypted prefix, then the position type, then the hash code.
        monitorTag = StringDecryptor.decrypt("") + positionConfigItem.getAdPositionType() + hashCode();

        monitorKeys = new ArrayList<>();
        // This single key is the list that startMonitor receives in doShow.
        monitorKeys.add(StringDecryptor.decrypt(""));
    }


    @Override
    protected void requestBidding() {
        // Hands a RewardVideoLoader bound to this worker to the base class's runWhenSdkReady hook.
        runWhenSdkReady(new RewardVideoLoader(this));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        // All three checks must pass; otherwise nothing is shown and no failure is reported from
        // here.
        if (rewardAd != null && rewardAd.isAdEnable() && activity != null) {
            // The listener is attached before showRewardVideoAd, so callbacks from that show reach
            // it.
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecryptor.decrypt("");

                    if (adListener != null) {
                        // The click-same flag is stored just before the click is forwarded.
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    StringDecryptor.decrypt("");
                    // Only reward type 1 is forwarded, and only to an IAdListener2, which gets a
                    // new Placeholder. Plain IAdListener instances and other reward types get no
                    // callback.
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof IAdListener2) {
                            ((IAdListener2) adListener).onAdExtraReward(new Placeholder());
                        }
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onPageDismiss() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());

                        // Closing the page reports reward-finish and then closed, whether or not
                        // onRewardVerify ran.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // Step progress is not forwarded to the listener.
                @Override
                public void onRewardStepVerify(int i, int i1) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onRewardVerify() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        // Reward verification is reported to the listener as onStimulateSuccess.
                        adListener.onStimulateSuccess();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Ends the monitor started in doShow; the returned flag is not used here.
                    AdActionControl.getInstance().stopMonitor(monitorTag);

                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");

                    // Builds the message from the two SDK codes with a decrypted separator between
                    // them. For i = 3 and i1 = 7 it is "3", the separator, then "7".
                    String errorMsg = StringHelper.newBuilderWithInt(i).append(StringDecryptor.decrypt("")).append(i1).toString();
                    showFailStat(errorMsg);

                    // The first SDK code becomes the error code, and a decrypted prefix plus the
                    // second code becomes the message.
                    notifyShowFailed(i, StringDecryptor.decrypt("") + i1);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecryptor.decrypt("");
                    // The flag stopMonitor returns for the window opened in doShow is stored as
                    // isShowWithView.
                    boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorTag);
                    mStatisticsAdBean.setIsShowWithView(isShowWithView);
                    // Records a resource id against this placement's request id; the returned flag
                    // is stored as isSameResource.
                    boolean isSame = AdActionControl.getInstance().saveResuourceId(StringDecryptor.decrypt(""), mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(isSame);

                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

            KsVideoPlayConfig playConfig =
                    new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 keeps the SDK's default sound. 1 turns sound off, and any other value,
            // such as 2, turns it on.
            if (mutedConfig != 0) {
                playConfig.setVideoSoundEnable(mutedConfig != 1);
            }

            // Started right before showing so that onVideoPlayStart or onVideoPlayError can stop
            // it.
            AdActionControl.getInstance().startMonitor(monitorTag, monitorKeys);

            rewardAd.showRewardVideoAd(activity, playConfig);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Needs rewardAd to be set. A null ad throws NullPointerException, and a missing field
        // name throws NoSuchFieldException; both reach the caller through the declared Throwable.
        Class<?> adClass = rewardAd.getClass();
        Field adInfoField = adClass.getDeclaredField(StringDecryptor.decrypt(""));
        adInfoField.setAccessible(true);
        // The field value is cast to AdInfo, so a value of another type throws ClassCastException.
        AdInfo adInfo = (AdInfo) adInfoField.get(rewardAd);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * IAdListener2 listeners get an ErrorInfo built from the code and message. Other listeners get
     * the no-argument onAdShowFailed, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int errCode, String errMsg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, errMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
