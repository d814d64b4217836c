/*
 * Loads one native express banner ad through the NativeExpressAD SDK and shows it inside the
 * banner container given in the worker params. requestBidding sizes the ad to the container's
 * inner width in dp and builds a listener, then asks for a single ad. The listener keeps the first
 * returned view in adView, applies its eCPM and request id, and reports load, exposure, click and
 * close to adListener; on no ad it moves on through loadNext. doShow later renders adView into a
 * centered FrameLayout inside the container. The bidding notifications and the reflection lookup
 * all read the same adView set by onADLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdConfigConverter;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

// 基于 NativeExpressAD 的 Banner 广告加载器
public class ExpressBannerAdWorker extends BaseAdWorker {

    /**
     * First ad view from the latest successful load. It is null until onADLoaded runs, and
     * showing, destroying and bidding all share it.
     */
    private NativeExpressADView adView;

    public ExpressBannerAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, source, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Passed as the callback to attachRemoveListener in doShow. The null check covers a destroy
     * before any ad was loaded.
     */
    private void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void requestBidding() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                StringDecryptor.decrypt("");
                // An empty list counts as a failed load, so the worker moves on through loadNext
                // without setting loadSucceed.
                if (list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first view is kept, which matches loadAD(1) asking for a single ad.
                adView = list.get(0);
                do {
                    AdData data = adView.getBoundData();
                    // When getBoundData returns null, no eCPM price is applied for this ad.
                    if (data != null) {
                        applyEcpmPrice(data.getECPM(), data.getECPMLevel());
                    }
                } while (false);

                applyPlacementRequestId(adView.getExtraInfo());
                // loadSucceed is set before the listener is notified, so code reacting to
                // onAdLoaded already finds the worker marked as loaded.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                // Shown is reported when the SDK counts an exposure, not when doShow attaches the
                // view.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                StringDecryptor.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                StringDecryptor.decrypt("");
                // On no ad, requestAdUrl is called with an empty string and the numbers 0 and 3,
                // and the next source is tried. The failure text passed to loadFailStat is the
                // error code, then a decrypt result, then the error message.
                requestAdUrl("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };

        // The Activity is preferred when present, with the application context as the fallback.
        Context context = this.activity != null ? this.activity : this.application;
        // The width in dp defaults to 320 when there is no container or it has no laid-out width
        // yet. For example, a 1080px container with 24px padding on each side gives 1032px, which
        // at density 3 becomes 344dp.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int containerWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (containerWidth > 0) {
                width = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD expressAD;
        // A non-empty requestToken is passed to the constructor that accepts it; otherwise the ad
        // is built without one.
        if (TextUtils.isEmpty(requestToken)) {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener);
        } else {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener, requestToken);
        }
        // Video creatives in the banner are set to play muted.
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        expressAD.loadAD(1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity context) {
        // Returns when nothing is loaded or the view already has a parent, so a repeated doShow
        // does not add the same view again; Android throws IllegalStateException for a child that
        // already has a parent.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        if (params == null) {
            return;
        }

        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer == null) {
            return;
        }
        // Rendering starts before the view is attached. Its outcome arrives in onRenderSuccess or
        // onRenderFail, and neither reports anything.
        adView.render();

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // A new FrameLayout wraps the ad view. It spans the full width at content height and is
        // centered in the banner container, and the ad view is centered inside it.
        FrameLayout container = new FrameLayout(context);
        containerParams.gravity = Gravity.CENTER;

        bannerContainer.addView(container, containerParams);

        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        adViewParams.gravity = Gravity.CENTER;
        container.addView(adView, adViewParams);

        // The wrapper and the ad view are handed to attachRemoveListener, with destroyAd as the
        // callback.
        AdConfigConverter.attachRemoveListener(container, adView, () -> {
            destroyAd();
        });
        for (int i = 0; i < 10; i++) {}
    }

    // 通过反射逐层读取 SDK 内部对象，取出广告主信息
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Object outer;
        Object inner;
        Object innermost;
        // Each step reads a field, named by a decrypt result, from the previous object's own
        // class; the last step reads from the superclass of innermost. A null adView or a null
        // result at any level throws, and the Throwable goes to the caller.
        outer = FieldHelp.getField(adView, adView.getClass(), StringDecryptor.decrypt(""));
        inner = FieldHelp.getField(outer, outer.getClass(), StringDecryptor.decrypt(""));
        innermost = FieldHelp.getField(inner, inner.getClass(), StringDecryptor.decrypt(""));
        JSONObject information = (JSONObject) FieldHelp.getField(innermost, innermost.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return information;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String loseEcpmCents, int loserWinEcpmCents) {
        if (adView != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Reports the loss with loserWinEcpmCents as the winning price, the low-price reason,
            // and loseEcpmCents as the third argument. It is skipped when no ad was loaded.
            adView.sendLossNotification(loserWinEcpmCents, IBidding.LOSS_REASON_LOW_PRICE, loseEcpmCents);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void notifyBiddingWin() {
        // instanceof is false for null, so a win is sent only after a load. winEcpmCents comes
        // from the base class.
        if (adView instanceof IBidding) {
            ((IBidding) adView).sendWinNotification(winEcpmCents);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
