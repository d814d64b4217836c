/*
 * Splash-ad loader built on KsBaseAdLoader. requestBidding hands a SplashLoadRunnable bound to
 * this loader to runWhenSdkReady. doShow later asks the loaded splash ad for its view and adds it
 * to the banner container from the worker params. getAdvertisersInformation reads a private
 * template field of the ad by reflection to return its first AdInfo, and the loader reports that
 * it supports eCPM calculation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdapter extends KsBaseAdLoader {

    /**
     * Null until a loaded ad is assigned. doShow does nothing while it is null.
     */
    KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String positionId) {
        super(ctx, adConfig, positionConfigItem, listener, params, positionId);

    }

    @Override
    protected void requestBidding() {
        this.runWhenSdkReady(new SplashLoadRunnable(this));
    }

    @Override
    protected void doShow(final Activity activity) {
        // Without an ad, params or container there is nowhere to show the ad, so the call returns
        // quietly.
        if(splashAd == null || params == null || params.getBannerContainer() == null){
            return;
        }

        ViewGroup viewGroup = params.getBannerContainer();
        // The view's events go to a SplashAdListenerAdapter for this loader. A null view leaves
        // the container unchanged.
        View v = splashAd.getView(activity, new SplashAdListenerAdapter(this));
        if(v != null){
            viewGroup.addView(v);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField looks only at the runtime class itself. If no field has that name it
        // throws, and the throws clause passes the exception to the caller.
        Field adTemplateField = splashAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(splashAd);
        AdInfo adInfo = null;
        // Only the first AdInfo is returned. A null template or an empty list gives null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
