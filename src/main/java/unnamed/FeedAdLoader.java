package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 快手信息流（模板）广告: loads one feed ad (FeedAdLoadListener keeps it and its interaction listener) and shows its
 * view in the worker's banner container.
 */
public class FeedAdLoader extends KsBaseAdLoader {

    KsFeedAd feedAd;
    KsFeedAd.AdInteractionListener interactionListener;

    public FeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void requestBidding() {
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadConfigFeedAd(buildSceneBuilder().build(), new FeedAdLoadListener(this)));
    }

    @Override
    protected void doShow(Activity activity) {
        if (feedAd == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        View view = feedAd.getFeedView(activity);
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
