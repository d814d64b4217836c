/*
 * Native interstitial worker that inherits all of TtFeedAd's loading behaviour. Only showing
 * differs: doShow renders the loaded native ad as an interstitial in the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * <pre>
 *     Remark:
 *         渲染原生插屏广告.
 * </pre>
 */
public class NativeInteractionWorker extends TtFeedAd {

    public NativeInteractionWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, 
            AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity passed to doShow becomes the host that renderNativeInteraction renders
        // into.
        renderNativeInteraction(activity);
    }
}
