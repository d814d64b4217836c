/*
 * Drives a Tencent splash ad: it is fetched without display in requestBidding and shown later in
 * doShow inside the banner container. An anonymous SplashADListener maps SDK events onto
 * IAdListener calls and records prices and request ids when the ad loads. Two flags carry state
 * between callbacks: adLoaded decides whether onNoAD counts as a load failure or a show failure,
 * and videoFinished keeps onVideoFinish to a single call. Bidding results go back to the SDK
 * through win and loss notifications. The worker declares itself cacheable and able to calculate
 * ECPM.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class SplashAdWorker extends BaseAdWorker {
    /**
     * Created on each requestBidding call and null before the first one; both bidding
     * notifications skip the SDK call while it is null.
     */
    private SplashAD splashAd;

    private boolean videoFinished;// 到点后调用一次完成播放通知
    private boolean adLoaded;// 广告已返回

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem ad, IAdListener adListener, AdWorkerParams extParams, String positionID) {
        super(context, adSource, ad, adListener, extParams, positionID);
    }

    @Override
    protected void requestBidding() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADLoaded(long l) {
                // Price and request id are taken from the SDK before adLoaded is set and listeners
                // are told, so later show or bidding steps can see them.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                applyPlacementRequestId(splashAd.getExtraInfo());

                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onNoAD(AdError adError) {
                // If the SDK passes no error object, code 500 and an empty message are reported
                // instead.
                int code = 500;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // loadSucceed is cleared on both branches below.
                loadSucceed = false;

                // Once onADLoaded has run, this callback means the ad could not be shown, so a
                // show failure is reported. Otherwise it is a load failure: requestAdUrl is
                // called, the stat is recorded, and loadNext hands the position on.
                if (adLoaded) {
                    notifyShowFailed(code, message);
                    showFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), message));
                } else {
                    requestAdUrl("", 0, 3);
                    loadFailStat(StringHelper.join("AA==", StringHelper.valueOf(code), message));
                    loadNext();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADPresent() {
                StringDecryptor.decrypt("");

                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClicked() {
                StringDecryptor.decrypt("");

                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADTick(long l) {
                // Fires once, on the first tick at or below 900. With ticks of 2900, 1900 and 900,
                // the call happens at 900 and videoFinished blocks any later tick.
                if (l <= 900 && adListener != null && !videoFinished) {
                    StringDecryptor.decrypt("");
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADExposure() {
                StringDecryptor.decrypt("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADDismissed() {
                StringDecryptor.decrypt("");

                if (adListener != null) {
                    // Dismissal is reported as a close. No close is raised for a show failure.
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // Both constructors get the same 5000 value; the form taking requestToken is used only
        // when the token is non-empty.
        if (TextUtils.isEmpty(requestToken)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, requestToken);
        }
        // fetchAdOnly loads the ad without displaying it; display is deferred to showAd in doShow.
        splashAd.fetchAdOnly();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // 判断参数及状态
        boolean hasContainer = params != null && params.getBannerContainer() != null;
        boolean hasActivity = activity != null && !activity.isFinishing();
        // Showing needs a container that is attached to a window and a live, non-finishing
        // activity. Any missing condition is reported as a show failure with code -500 rather than
        // calling showAd.
        boolean withParamsAndState = hasContainer && params.getBannerContainer().isAttachedToWindow() && hasActivity;

        StringDecryptor.decrypt("");

        if (withParamsAndState) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            StringDecryptor.decrypt("");
            notifyShowFailed(-500, StringDecryptor.decrypt(""));
            showFailStat(StringDecryptor.decrypt(""));
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Each read here takes its object from the previous one. The first starts at the
        // grandparent class of SplashAD and the last at the superclass of adNetworks' class. A
        // null link or a missing field throws, and the caller receives it.
        Object loadResponse = FieldHelp.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object jsonObject = FieldHelp.getField(loadResponse, loadResponse.getClass(), StringDecryptor.decrypt(""));
        Object multiResponse = FieldHelp.getField(jsonObject, jsonObject.getClass(), StringDecryptor.decrypt(""));
        Object adNetworks = FieldHelp.getField(multiResponse, multiResponse.getClass(), StringDecryptor.decrypt(""));
        JSONObject adNetwork = (JSONObject) FieldHelp.getField(adNetworks, adNetworks.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        for (int i = 0; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adNetwork;
    }

    @Override
    public boolean isSupportCache() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Always true, so the base worker may keep this loaded splash ad for later display.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Always true; the price comes from the SDK through applyEcpmPrice in onADLoaded.
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String adnId, int winnerEcpm) {
        if (splashAd != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The SDK is told the winner's ECPM and adnId, with 1 passed as the fixed second
            // argument.
            splashAd.sendLossNotification(winnerEcpm, 1, adnId);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (splashAd != null) {
            // Only the winning price field winEcpmCents is forwarded; nothing is sent if no
            // SplashAD has been created.
            splashAd.sendWinNotification(winEcpmCents);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
