/*
 * Adapts a rewarded-video ad from the RewardVideoAD library to the BaseAdWorker load, show and
 * bidding flow. requestBidding builds a listener and picks a constructor from the mute setting and
 * bid token. It then attaches server-side verification options and starts loading. The listener
 * passes load, show, reward, finish, click and close events on to adListener, and routes errors to
 * either the show-failure path or the load-failure path. doShow later plays the loaded ad once,
 * with the adLoaded and shown flags guarding repeats, and bidding results go back to the library
 * through the win and loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance owns at most one RewardVideoAD, which is replaced on every requestBidding call.
 */
public class RewardVideoAdapter extends BaseAdWorker {
    private RewardVideoAD rewardVideoAd;

    /**
     * Set on the first onADLoad; onError also reads it to tell a show failure from a load failure.
     */
    private boolean adLoaded = false;
    /**
     * Set just before showAD is called, so isShow and doShow treat the ad as used from that point
     * on.
     */
    private boolean shown = false;

    public RewardVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCache() {
        // Declares that a loaded ad can be kept and shown later.
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void requestBidding() {
        RewardVideoADListener videoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                //防止重复调用onADLoad
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                //上报ecpm
                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                //上报物料信息
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());
                // Set before onAdLoaded fires, after the eCPM and request id have been applied.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
            }

            @Override
            public void onADShow() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                // map is dereferenced directly, so a null map here would throw
                // NullPointerException.
                Object info = map.get(StringDecryptor.decrypt(""));

                String msgStr = RewardVideoAdapter.this.toString() + info;
                if (adListener != null) {
                    // Success is reported whatever value info holds.
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoComplete() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClick() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    // On every close with a listener, onRewardFinish is sent first and onAdClosed
                    // second.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // These defaults are used only if adError is null, and in that case the branch
                // below does nothing, so no failure is reported at all.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                RewardVideoAdapter.this.toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (adError != null) {
                    // After a successful load, an error counts as a show failure. Otherwise
                    // loading failed, and loadNext hands the request on to the next source.
                    if (adLoaded) {
                        showFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                        notifyShowFailed(errorCode, errorMsg);
                    } else {
                        requestAdUrl("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }
        };
        String posId = positionId;

        String bidToken = this.requestToken;
        Boolean muted = null;
        // mutedConfig maps as follows: 0 leaves muted null (library default), 1 gives sound on
        // (false), and any other value, such as 2 or -1, gives muted true.
        switch (mutedConfig) {
            case 0:
                break;
            case 1:
                muted = false;
                break;
            default:
                muted = true;
                break;
        }
        // With no bid token an ordinary request is built. With a token, the bidding constructor is
        // used, and a null mute setting becomes an explicit true.
        if (TextUtils.isEmpty(bidToken)) {
            if (muted == null) {
                rewardVideoAd = new RewardVideoAD(application, posId, videoADListener);
            } else {
                rewardVideoAd = new RewardVideoAD(application, posId, videoADListener, muted);
            }
        } else {
            if (muted == null) {
                // 默认是 true
                rewardVideoAd = new RewardVideoAD(application, posId, videoADListener, true, bidToken);
            } else {
                rewardVideoAd = new RewardVideoAD(application, posId, videoADListener, muted, bidToken);
            }
        }

        // The reward callback user id and custom data are attached before loadAD is called.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAd.setServerSideVerificationOptions(options);
        rewardVideoAd.loadAD();
    }

    @Override
    protected void doShow(Activity activity) {
        // The shown flag stops a second call. The hasShown check also skips an ad that the library
        // already reports as played.
        if (shown) {
            StringDecryptor.decrypt("");
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                rewardVideoAd.showAD();
            } else {
                StringDecryptor.decrypt("");
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks private fields by reflection: one on the class two superclasses above
        // rewardVideoAd, then one on each inner object, and finally one declared on baseAd's
        // superclass, cast to JSONObject. A missing field or a null link throws, and the error
        // passes out through throws Throwable.
        Object proxyAd = FieldHelp.getField(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object easyDaseLubanAd = FieldHelp.getField(proxyAd, proxyAd.getClass(), StringDecryptor.decrypt(""));
        Object baseAd = FieldHelp.getField(easyDaseLubanAd, easyDaseLubanAd.getClass(), StringDecryptor.decrypt(""));
        return (JSONObject) FieldHelp.getField(baseAd, baseAd.getClass().getSuperclass(), StringDecryptor.decrypt(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that this worker's eCPM comes from the ad itself through applyEcpmPrice.
        return true;
    }

    @Override
    public boolean isShow() {
        // True once doShow has started playback, or once the library reports the ad as shown.
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    protected void notifyBiddingLoss(String winnerRequestID, int winnerOfferPrice) {
        // With no ad built yet, no loss is sent.
        if (rewardVideoAd != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Sends the winner's price and request id with a fixed reason value of 1.
            rewardVideoAd.sendLossNotification(winnerOfferPrice, 1, winnerRequestID);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (rewardVideoAd != null) {
            // Reports the winning price, winEcpmCents, to the library, and does nothing if no ad
            // exists.
            rewardVideoAd.sendWinNotification(winEcpmCents);
        }
    }
}
