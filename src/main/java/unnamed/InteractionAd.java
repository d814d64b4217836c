/*
 * Loads a full-screen video ad through the TTAdSdk bidding flow and exposes it as an interaction
 * ad source. requestBidding starts the load; on success the callback stores the ad and builds one
 * interaction listener that forwards show, click, skip, complete and close events to adListener,
 * then reports onAdLoaded. On error it calls loadNext and reports a load failure instead. doShow
 * only works after a successful load and before destroy, since both depend on the stored ad being
 * non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class InteractionAd extends BiddingAdLoader {

    /**
     * Set only in the load callback and cleared by destroy; doShow and getAdvertisersInformation
     * both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and reattached in doShow, so every show reports through the
     * same forwarding logic.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public InteractionAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adParam, String mUUId) {
        super(context, source, positionConfigItem, adListener, adParam, mUUId);
    }

    @Override
    protected void requestBidding() {
        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // leftovers of stripped debug logging
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // loadNext is called before the failure stat is recorded; the stat text joins a
                // fixed prefix, the error code as text and the SDK message.
                loadNext();
                loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Stored before request ids and listeners are applied, so everything after this
                // line works on the same ad instance.
                fullScreenVideoAd = ad;
                applyRequestIds(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new DefaultDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With params null the tip text is an empty string rather than a skipped
                        // call.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            // Close always reports reward finish before closed, in that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the tip that onAdShow displayed.
                        VideoAdFloatController.getIns(application).hideTip();
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Reported only after the interaction listener is attached, so a show
                    // requested from onAdLoaded already has its callbacks in place.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecryptor.decrypt("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

        });
    }


    @Override
    protected AdSourceType getAdSourceType() {
        // Reports INTERACTION even though the ad itself is loaded as a full-screen video.
        return AdSourceType.INTERACTION;
    }

    // Reads the advertiser info from the SDK's internal ad object via reflection
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Throws if called before a load or after destroy, since fullScreenVideoAd is then null; a
        // missing field or method also throws, and the caller receives it as Throwable.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        Object object = field.get(fullScreenVideoAd);
        Method method = object.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        // A return value that is not a JSONObject fails here with ClassCastException.
        return (JSONObject) method.invoke(object);
    }

    @Override
    protected boolean isVideo() {
        return false;
    }


    @Override
    protected String getBiddingToken() {
        // Builds the token from the same slot that requestBidding loads with.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Once cleared, doShow does nothing until requestBidding loads a new ad.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are set again right before showing, so the shown
            // ad reports through interactionListener.
            fullScreenVideoAd.setDownloadListener(new DefaultDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }
}
