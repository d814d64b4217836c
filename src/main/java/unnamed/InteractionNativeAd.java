/*
 * Interaction (INTERACTION type) ad source that reuses BaseInteractionSource for construction and
 * loading. It differs from its base only in showing the ad through the native interaction
 * renderer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class InteractionNativeAd extends BaseInteractionSource {

    public InteractionNativeAd(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem sceneAdConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String logParentTag) {
        super(context, adResource, sceneAdConfigItem, adListener, adWorkerParams, logParentTag);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing means rendering the native interaction view into the given activity.
        renderNativeInteraction(activity);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
