/*
 * Banner worker for the qq.e unified banner SDK. requestBidding builds and loads a
 * UnifiedBannerView whose listener records ECPM and forwards load, exposure, click and close
 * events to adListener; a load failure moves to the next source once. doShow puts the loaded view
 * into the caller's container and ties destroy to its removal. Win and loss notifications pass
 * bidding results back to the view. getAdvertisersInformation digs a JSONObject out of the view's
 * internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdConfigConverter;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class UnifiedBannerAdapter extends BaseAdWorker {

    /**
     * Null until requestBidding runs; destroy, doShow and the bidding notifications check for
     * null, but onADReceive and getAdvertisersInformation do not.
     */
    private UnifiedBannerView bannerView;
    /**
     * Never reset, so the failure path runs at most once for the lifetime of this adapter.
     */
    private boolean hasFailed;
    public UnifiedBannerAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
    @Override
    protected void requestBidding() {
        // The banner view is built from an Activity, so without one the worker moves to the next
        // source and records the failure; in debug mode a toast shows the scene ad id and the
        // reason.
        if (activity == null) {
            String decrypt = StringDecryptor.decrypt("");
            loadNext();
            loadFailStat(decrypt);
            if (AdSdkLauncher.getSceneAdParams().isDebug()) {
                Toast.makeText(context, StringHelper.appendThreeAndToString(new StringBuilder().append(StringDecryptor.decrypt("")), sceneAdId, " ", decrypt), Toast.LENGTH_SHORT).show();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                StringDecryptor.decrypt("");
                error.getErrorCode();
                // The guard keeps loadNext and the failure stat from running twice for one worker
                // if onNoAD fires again.
                if (!hasFailed) { // 只处理第一次失败回调
                    requestAdUrl("", 0, 3);
                    loadNext();
                    // The failure stat text is the error code, a separator and the error message
                    // joined together.
                    loadFailStat(error.getErrorCode() + StringDecryptor.decrypt("") + error.getErrorMsg());
                    hasFailed = true;
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADReceive() {
                // The price and request id are stored before adListener.onAdLoaded, so both are
                // already set when the listener runs.
                applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLeftApplication() {
                for (int i = 0; i < 10; i++) {}
            }
        };
        // With a requestToken the five-argument constructor passes the token; otherwise the plain
        // three-argument form is used.
        if (TextUtils.isEmpty(requestToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener, null, requestToken);
        }
        bannerView.setRefresh(0);
        // Loading is asynchronous; the outcome arrives through the listener above.
        bannerView.loadAD();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK view is destroyed; bannerView is not nulled,
        // so a repeated call destroys the view again.
        super.destroy();
        StringDecryptor.decrypt("");
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing is shown unless a view was built and the params supply a container.
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // The parent check stops the same view from being added twice, which Android rejects
            // with IllegalStateException for a view that already has a parent.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);

                // Removing the banner from the container triggers this::destroy, so SDK cleanup
                // follows the container.
                AdConfigConverter.attachRemoveListener(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 逐层反射取出内部对象，最终得到 JSONObject
        Object bannerView2Banner = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecryptor.decrypt(""));
        Object secondLevel = FieldHelp.getField(bannerView2Banner, bannerView2Banner.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object thirdLevel = FieldHelp.getField(secondLevel, secondLevel.getClass(), StringDecryptor.decrypt(""));
        Object fourthLevel = FieldHelp.getField(thirdLevel, thirdLevel.getClass(), StringDecryptor.decrypt(""));
        Object fifthLevel = FieldHelp.getField(fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        Object sixthLevel = FieldHelp.getField(fifthLevel, fifthLevel.getClass(), StringDecryptor.decrypt(""));
        Object seventhLevel = FieldHelp.getField(sixthLevel, sixthLevel.getClass(), StringDecryptor.decrypt(""));
        Object eighthLevel = FieldHelp.getField(seventhLevel, seventhLevel.getClass(), StringDecryptor.decrypt(""));
        Object ninthLevel = FieldHelp.getField(eighthLevel, eighthLevel.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        Object clazz = FieldHelp.getField(ninthLevel, ninthLevel.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        JSONObject jsonObject = (JSONObject) clazz;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jsonObject;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Always true; the ECPM this relies on is captured in onADReceive.
        return true;
    }


    @Override
    protected void notifyBiddingLoss(String type, int winPrice) {
        if (bannerView != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Sent only once a view exists; passes the winning price, the constant 1 and the
            // caller's type straight to the SDK.
            bannerView.sendLossNotification(winPrice, 1, type);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override

    protected void notifyBiddingWin() {
        if (bannerView != null) {
            // Reports the inherited winEcpmCents as the winning price; skipped if no view was
            // built.
            bannerView.sendWinNotification(winEcpmCents);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
