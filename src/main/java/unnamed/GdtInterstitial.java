/*
 * Adapts a full-screen unified interstitial ad from the com.qq.e ad SDK to the BaseAdWorker
 * contract. requestBidding builds the SDK ad, with or without a bidding token. It turns the SDK's
 * load, exposure, click, close and no-fill callbacks into adListener calls or into the loadNext
 * and loadFailStat failure path. After a load, doShow displays the ad, the bidding methods report
 * prices back to the SDK, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class GdtInterstitial extends BaseAdWorker {

    public GdtInterstitial(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    /**
     * Created in requestBidding and null until then, so show, destroy and both bidding
     * notifications check it first.
     */
    private UnifiedInterstitialAD interstitialAD;

    @Override
    protected void requestBidding() {
        // The SDK ad is built from an Activity; without one the request fails at once through
        // loadNext and loadFailStat, with a toast only in debug mode.
        if (activity == null) {
            String sadError = StringDecryptor.decrypt("");
            loadNext();
            loadFailStat(sadError);
            if (AdSdkLauncher.getSceneAdParams().isDebug()) {
                Toast.makeText(context, StringHelper.appendThreeAndToString(new StringBuilder().append(StringDecryptor.decrypt("")), sceneAdId, " ", sadError), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecryptor.decrypt("");
                // Price, price level and request id are recorded before onAdLoaded fires, so code
                // reacting to the load already sees them.
                applyEcpmPrice(interstitialAD.getECPM(),interstitialAD.getECPMLevel());
                applyPlacementRequestId(interstitialAD.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Attached on the received ad; of its callbacks only onVideoComplete reaches
                // adListener, as onVideoFinish.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecryptor.decrypt("");
                        if (adError != null) {
                            String errorInfo = StringDecryptor.decrypt("") + adError.getErrorMsg() + StringDecryptor.decrypt("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecryptor.decrypt("");
                    }
                });
            }

            @Override
            public void onADExposure() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                StringDecryptor.decrypt("");
                // onRewardFinish is reported before onAdClosed, so listeners see a closed
                // interstitial as a finished reward.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-fill first calls requestAdUrl, then hands over to loadNext and records the
                // error code followed by the message.
                requestAdUrl("",0, 3);
                StringDecryptor.decrypt("");
                adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecryptor.decrypt("") + adError.getErrorMsg());
            }
        };
        // A null or empty requestToken gives a plain load; otherwise the token-carrying
        // constructor is used.
        if (TextUtils.isEmpty(requestToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null, requestToken);
        }
        // Loading is asynchronous, and the callbacks above read interstitialAD, so the field is
        // assigned before this call.
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the SDK ad is released only if a request created one.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing if no ad was requested; the Activity passed here may differ from the one
        // used to load.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射逐层读取 SDK 内部持有的广告数据
        Object adDataRef = FieldHelp.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        // The first field is looked up on the ad's grandparent class, and each later step reads
        // from the runtime class of the previous object.
        Object mInterstitialAdDataWrapper = FieldHelp.getField(adDataRef, adDataRef.getClass(), StringDecryptor.decrypt(""));
        adDataRef = FieldHelp.getField(mInterstitialAdDataWrapper, mInterstitialAdDataWrapper.getClass(), StringDecryptor.decrypt(""));
        // If any step yields null, the next getClass call throws NullPointerException, which
        // propagates under the declared Throwable.
        Object mNEGAdData = FieldHelp.getField(adDataRef, adDataRef.getClass(), StringDecryptor.decrypt(""));
        // The last field is looked up on the data object's superclass and cast, so a
        // non-JSONObject value throws ClassCastException.
        adDataRef = (JSONObject) FieldHelp.getField(mNEGAdData, mNEGAdData.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        return adDataRef;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String lossInfo, int requestTokenEcpm) {
        if(interstitialAD!=null){
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Passes the given price, a fixed 1 and lossInfo to the SDK; nothing is sent when no
            // ad exists.
            interstitialAD.sendLossNotification(requestTokenEcpm,1,lossInfo);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if(interstitialAD!=null){
            ((LiteAbstractAD) interstitialAD).sendWinNotification(winEcpmCents);
        }
    }
}
