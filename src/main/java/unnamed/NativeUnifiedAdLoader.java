/*
 * Loads one native unified ad through the NativeUnifiedAD SDK for a BaseAdWorker and feeds the
 * result back through the worker's inherited state. requestBidding builds a listener and asks for
 * a single ad, adding the request token when one is set. On success, the listener stores the first
 * ad, applies its eCPM and request id, wraps it in a GdtNativeAd and flags success. On failure, it
 * moves to the next source and records the error. Later show, bidding, lifecycle and render calls
 * act on the stored ad, and readAdvertisersJson needs a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.GdtNativeAd;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends BaseAdWorker {

    public NativeUnifiedAdLoader(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, positionId);
    }


    /**
     * Set only in onADLoaded and null until a load succeeds. notifyBiddingLoss, notifyBiddingWin,
     * onDestroy, onResume and wrapperRender check it for null; readAdvertisersJson expects it to
     * be set.
     */
    private NativeUnifiedADData nativeUnifiedAd;

    @Override
    protected void requestBidding() {
        //自定义数量
        int adCount = 1;
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result is handled as a failed source. loadNext moves on, and no field
                // is touched.
                if (list.isEmpty()) {
                    loadNext();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }

                // Only the first ad is kept, which matches the count of 1 requested below.
                nativeUnifiedAd = list.get(0);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // The price and request id are applied before nativeAdData is built and
                // loadSucceed is set, so both are in place by the time onAdLoaded fires.
                applyEcpmPrice(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());
                applyPlacementRequestId(nativeUnifiedAd.getExtraInfo());
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                // The wrapper carries the worker's scene id, source type, position and listener.
                // doShow later replaces its listener with a wrapping one.
                nativeAdData = new GdtNativeAd(nativeUnifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // loadSucceed is set before onAdLoaded, so a listener that checks it already sees
                // success.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }


            @Override
            public void onNoAD(AdError adError) {
                requestAdUrl("", 0, 3);
                String tag = AD_LOG_TAG;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringBuilder adErrorInfo = new StringBuilder(StringDecryptor.decrypt(""));
                adErrorInfo.append(adError.getErrorCode());
                adErrorInfo.append(StringDecryptor.decrypt(""));
                adErrorInfo.append(adError.getErrorMsg());
                // As in the empty-list case, the next source is requested before the failure is
                // recorded.
                loadNext();
                for (int i = 0; i < 10; i++) {
                }
                // The stat text puts the error code before the error message.
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }


        };
        NativeUnifiedAD mAdManager;
        // A null or empty token selects the plain constructor. Any other token is passed to the
        // SDK's token-taking constructor.
        if (TextUtils.isEmpty(requestToken)) {
            mAdManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            mAdManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, requestToken);
        }
        // A count of 1 asks the SDK for a single ad.
        mAdManager.loadData(adCount);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    protected void doShow(Activity activityContext) {
        // When an ad was loaded, its listener is replaced by a wrapper around adListener before
        // rendering.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

        }
        // Rendering runs whether or not nativeAdData exists.
        renderNativeView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to readAdvertisersJson, so any reflection failure there propagates out as a
        // Throwable.
        JSONObject object = readAdvertisersJson();
        for (int i = 0; i < 10; i++) {
        }
        return object;
    }

    @Override
    public boolean isSupportCache() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Always reports that ads from this loader can be cached.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Always reports that eCPM can be computed for this source, which matches the price
        // applied in onADLoaded.
        return true;
    }


    // Reads the raw ad JSON by walking two nested fields of the loaded ad via reflection.
    protected JSONObject readAdvertisersJson() throws Throwable {
        // The first reflective read takes a field from the loaded ad's own runtime class. It
        // throws if nativeUnifiedAd is null.
        Object delegate = FieldHelp.getField(nativeUnifiedAd, nativeUnifiedAd.getClass(), StringDecryptor.decrypt(""));

        // The second read takes a field from the runtime class of the object found in the first
        // step.
        Object holder = FieldHelp.getField(delegate, delegate.getClass(), StringDecryptor.decrypt(""));

        // The third field is looked up on the superclass of holder's runtime class, not on the
        // runtime class itself.
        Object adData = FieldHelp.getField(holder, holder.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        // The cast throws ClassCastException if the field holds anything other than a JSONObject;
        // a null value passes through as null.
        JSONObject adDataJson = (JSONObject) adData;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adDataJson;

    }

    @Override
    protected void notifyBiddingLoss(String adnId, int price) {
        if (nativeUnifiedAd != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Reports the loss with the given price, a fixed reason code of 1 and the given adnId.
            // Nothing is sent if no ad was loaded.
            nativeUnifiedAd.sendLossNotification(price, 1, adnId);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the SDK ad is destroyed if one was loaded.
        super.onDestroy();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nativeUnifiedAd != null) {
            // The SDK ad is resumed only after the base class has resumed, and only if a load
            // succeeded.
            nativeUnifiedAd.resume();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (nativeUnifiedAd != null) {
            // Sends the inherited winEcpmCents as the winning price.
            nativeUnifiedAd.sendWinNotification(winEcpmCents);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        // Only NativeAdStyle29 renders receive the app's version, author, privacy agreement and
        // permissions URL. These are copied only when a loaded ad exposes app info.
        if (adRender instanceof NativeAdStyle29) {
            NativeAdStyle29 adStyle = (NativeAdStyle29) adRender;
            if (nativeUnifiedAd != null && nativeUnifiedAd.getAppMiitInfo() != null) {
                adStyle.setAdAppVersionName(nativeUnifiedAd.getAppMiitInfo().getVersionName());
                adStyle.setAdAppAuthorName(nativeUnifiedAd.getAppMiitInfo().getAuthorName());
                adStyle.setAdAppPrivacyAgreement(nativeUnifiedAd.getAppMiitInfo().getPrivacyAgreement());
                adStyle.setAdAppPermissions(nativeUnifiedAd.getAppMiitInfo().getPermissionsUrl());
            }
            for (int i = 0; i < 10; i++) {
            }
        }
        // Every render, styled or not, is returned wrapped in a NativeAdRenderWrapper.
        NativeAdRenderWrapper wrapper = new NativeAdRenderWrapper(adRender);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return wrapper;
    }
}
