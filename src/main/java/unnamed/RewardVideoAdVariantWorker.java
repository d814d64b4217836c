/*
 * Reuses the CSJ type-20 loader's behaviour unchanged and only changes the ad type number it works
 * with to 45.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class RewardVideoAdVariantWorker extends CsjAdType20Loader {

    public RewardVideoAdVariantWorker(Context context,
                                      AdSource source,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      IAdListener adListener, AdWorkerParams adWorkerParams, final String posId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, posId);
        // Assigned after super() returns, so anything the parent constructor does with adType
        // still sees the parent's value.
        adType = 45;
    }
}
