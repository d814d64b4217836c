package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.HudongNativeAdWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Loader of the interactive (HuDong) ad source's reward type (LoaderMerger, ad type 1): fetches the ad (its id is the
 * address of the ad's request), shows it by opening its interactive page, and gives the reward when that page said so
 * (the page calls TuiAHdWebInterface.reward(), which sets {@link #rewarded}) before it closed.
 */
public class RewardFlag extends AdLoader {

    /** Set by the interactive page's reward call; taken (and cleared) when the page closes. */
    public static volatile boolean rewarded;

    private HdAdData hdAdData;

    public RewardFlag(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                      AdWorkerParams params, String sessionId) {
        super(context, source, item, listener, params, sessionId);
    }

    @Override
    protected void loadAfterInit() {
        HdAdRepository.getInstance(context).fetchAd(positionId, new SimpleAdListener() {
            @Override
            public void onAdLoaded(HdAdData data) {
                hdAdData = data;
                nativeAdData = new HudongNativeAdWrapper(data, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onClose() {
                if (adListener != null) {
                    if (rewarded) {
                        adListener.onRewardFinish();
                    }
                    adListener.onAdClosed();
                }
                rewarded = false;
            }

            @Override
            public void onFail(String errorInfo) {
                loadFailStat(errorInfo);
                loadNext();
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (hdAdData == null) {
            return;
        }
        rewarded = false;
        if (adListener != null) {
            adListener.onAdShowed();
        }
        View entry = new View(activity);
        hdAdData.bindClick(entry);
        entry.performClick();
    }
}
