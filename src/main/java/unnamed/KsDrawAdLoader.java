package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 快手 Draw（竖版视频流）广告: loads one draw ad (DrawAdLoadCallback keeps it and its interaction listener) and
 * shows its view in the worker's banner container.
 */
public class KsDrawAdLoader extends KsBaseAdLoader {

    KsDrawAd drawAd;
    KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void requestBidding() {
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new DrawAdLoadCallback(this)));
    }

    @Override
    protected void doShow(Activity activity) {
        if (drawAd == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        View view = drawAd.getDrawView(activity);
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
