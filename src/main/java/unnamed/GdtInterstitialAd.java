package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * Interstitial ad worker that drives the ad SDK's UnifiedInterstitialAD inside the BaseAdWorker
 * lifecycle. requestBidding needs an activity; it creates the SDK object with a listener that
 * forwards receive, exposure, click and close events to adListener, and on no-ad moves to the next
 * source through loadNext. After loading, doShow displays the ad, the bidding notifiers report the
 * win or loss price to the SDK, and destroy releases both the base worker and the SDK object.
 * interstitialAd is shared by all these methods and stays null until requestBidding runs.
 */
public class GdtInterstitialAd
        extends BaseAdWorker {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context ctx, AdSource sourceAd, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String contentBridgeId) {
        super(ctx, sourceAd, positionConfigItem, adListener, adWorkerParams, contentBridgeId);
    }

    private void applyVideoOption() {
        // A mutedConfig of 0 leaves the SDK's default video settings. A value of 1 mutes both
        // autoplay and the detail page, and any other non-zero value unmutes both.
        if (interstitialAd != null && this.mutedConfig != 0) {
            boolean isAutoPlayMuted = (this.mutedConfig == 1 ? true : false);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isAutoPlayMuted)
                    .setDetailPageMuted(isAutoPlayMuted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    protected void requestBidding() {
        // Without an activity the SDK object cannot be built, so the worker moves on to the next
        // source and records the failure. The toast appears only in debug builds of the SDK
        // parameters.
        if (this.activity == null) {
            String msg = StringDecryptor.decrypt("");
            this.loadNext();
            this.loadFailStat(msg);

            if (AdSdkLauncher.getSceneAdParams().isDebug()) {
                Toast.makeText(this.context,
                        StringHelper.appendThreeAndToString(new StringBuilder().append(
                                StringDecryptor.decrypt("")
                        ), this.sceneAdId, " ", msg),
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                StringDecryptor.decrypt("");

                // The eCPM, its level and the request id from extra info are stored before
                // loadSucceed is set and onAdLoaded fires.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());

                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                StringDecryptor.decrypt("");
                adError.getErrorMsg();
                // requestAdUrl is called with an empty url and the arguments 0 and 3 before
                // failing over. The failure stat is the error code, a fixed string and the error
                // message joined together.
                requestAdUrl("", 0, 3);

                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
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
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                StringDecryptor.decrypt("");

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        // An empty or null requestToken selects the three-argument constructor. Otherwise the
        // token goes to the five-argument constructor with null as its fourth argument.
        if (TextUtils.isEmpty(this.requestToken)) {
            interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, listener, null, this.requestToken);
        }
        // Video options are set on the new object before loadAD; doShow applies them again just
        // before show.
        applyVideoOption();

        interstitialAd.loadAD();
    }

    @Override
    public void destroy() {
        // super.destroy runs first. The SDK object is destroyed only if requestBidding created it.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            // doShow does nothing when no ad was ever requested.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks the SDK's private fields by reflection down to the ad's info JSON.
        Object wrapper;
        Object adapter;
        Object innerAdapter;
        Object loader;
        Object innerLoader;
        Object response;
        Object info;
        // Each step reads one named private field, using the previous object's class, except the
        // first lookup (two superclasses up) and the last (one superclass up). A null at any step
        // makes the next getClass call throw, and the Throwable reaches the caller. The final
        // value is cast to JSONObject.
        wrapper = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        adapter = FieldHelp.getField(wrapper, wrapper.getClass(), StringDecryptor.decrypt(""));
        innerAdapter = FieldHelp.getField(adapter, adapter.getClass(), StringDecryptor.decrypt(""));
        loader = FieldHelp.getField(innerAdapter, innerAdapter.getClass(), StringDecryptor.decrypt(""));
        innerLoader = FieldHelp.getField(loader, loader.getClass(), StringDecryptor.decrypt(""));
        response = FieldHelp.getField(innerLoader, innerLoader.getClass(), StringDecryptor.decrypt(""));
        info = (JSONObject) FieldHelp.getField(response, response.getClass().getSuperclass(), StringDecryptor.decrypt(""));

        return info;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String winnerAdnId, int winPrice) {
        if (interstitialAd != null) {
            StringDecryptor.decrypt("");
            this.getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            // Sends the winner's price, a fixed second argument of 1 and the winning network id.
            // Nothing is sent when no ad was created.
            interstitialAd.sendLossNotification(winPrice, 1, winnerAdnId);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (interstitialAd != null) {
            // Reports winEcpmCents as the winning price, and only when an SDK object exists.
            interstitialAd.sendWinNotification(this.winEcpmCents);
        }
    }
}
