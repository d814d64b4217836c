/*
 * Reward-video ad source that inherits all loading and showing from RewardVideoAdapter, passing
 * constructor arguments through unchanged.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdapter {

    public RewardVideoAd2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adParam, String mUUId) {
        super(context, source, positionConfigItem, adListener, adParam, mUUId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The only behaviour this class adds: its source type reports as REWARD_VIDEO.
        return AdSourceType.REWARD_VIDEO;
    }
}
