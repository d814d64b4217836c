/*
 * Loads one native unified ad through the qq.e ads SDK and wraps it as a GdtNativeAd for
 * rendering; the request passes requestToken when one is set. The loaded NativeUnifiedADData is
 * kept in unifiedAdData and used by every later step: price and request id on load, show, resume,
 * destroy, win and loss notices, and reflective lookup of advertiser data. No fill or a load error
 * moves on to the next loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.GdtNativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader2 extends BaseAdWorker {

    //原生广告数据
    private NativeUnifiedADData unifiedAdData;

    /**
     * 构造器
     */
    public NativeUnifiedAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String recordUUID) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, recordUUID);


    }

    @Override
    protected void requestBidding() {
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                // An empty list moves to the next loader without a failure stat or a listener
                // callback.
                if (list.isEmpty()) {
                    loadNext();

                    return;
                }

                // Only the first ad is used, which matches the count of 1 passed to loadData.
                unifiedAdData = list.get(0);
                applyEcpmPrice(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                applyPlacementRequestId(unifiedAdData.getExtraInfo());

                VideoOption videoOption = null;
                // mutedConfig 0 leaves video options to the SDK defaults; 1 mutes both autoplay
                // and the detail page, and any other value unmutes both.
                if (mutedConfig != 0) {
                    boolean autoPlayMuted = mutedConfig == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(autoPlayMuted)
                            .setDetailPageMuted(autoPlayMuted)
                            .build();
                }

                nativeAdData = new GdtNativeAd(unifiedAdData, videoOption, sceneAdId, getSource().getSourceType(), positionId, adListener);

                // The loaded flag is set before notifying the listener; a null adListener just
                // skips the callback.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onNoAD(AdError error) {
                // Reports the no-fill through requestAdUrl, then moves on; the failure stat joins
                // the SDK's error code and message with a separator.
                requestAdUrl("", 0, 3);
                StringDecryptor.decrypt("");
                error.getErrorCode();
                StringDecryptor.decrypt("");
                error.getErrorMsg();

                loadNext();

                loadFailStat(error.getErrorCode() + StringDecryptor.decrypt("") + error.getErrorMsg());

            }
        };

        //创建广点通广告加载器
        NativeUnifiedAD unifiedAD;
        // An empty requestToken uses the plain constructor; otherwise the token is passed to the
        // SDK as well.
        if (TextUtils.isEmpty(requestToken)) {
            unifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener);
        } else {
            unifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener, requestToken);
        }

        unifiedAD.loadData(1);
    }

    @Override
    protected void doShow(Activity activity) {

        if (nativeAdData != null) {
            // The ad's listener is replaced with a new AdListenerWrapper around adListener before
            // rendering.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }

        renderNativeInteraction(activity);
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Walks three reflectively named fields, reading the last one from the nested object's
        // superclass; a null ad or a null field value throws to the caller.
        Object innerData = FieldHelp.getField(unifiedAdData, unifiedAdData.getClass(), StringDecryptor.decrypt(""));
        Object nestedData = FieldHelp.getField(innerData, innerData.getClass(), StringDecryptor.decrypt(""));
        JSONObject advertiserJson = (JSONObject) FieldHelp.getField(nestedData, nestedData.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        return advertiserJson;
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String payloadCode, int price) {
        // Skipped when no ad was loaded; otherwise the loss is sent to the SDK with price, reason
        // argument 1 and payloadCode.
        if (unifiedAdData != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            unifiedAdData.sendLossNotification(price, 1, payloadCode);

        }
    }

    @Override
    protected void onDestroy() {
        // The parent's cleanup runs first, then the SDK ad is destroyed if one was loaded.
        super.onDestroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }

    }


    /**
     * 广告竞胜
     */
    @Override
    protected void notifyBiddingWin() {


        // Sends winEcpmCents to the SDK as the win notice, only when an ad was loaded.
        if (unifiedAdData != null) {
            unifiedAdData.sendWinNotification(winEcpmCents);
        }
    }

}
