package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/** 穿山甲 ad type 20: a CSJ reward video (CsjRewardVideoAd's load and show); RewardVideoAdVariantWorker runs it under its own ad type. */
public class CsjAdType20Loader extends CsjRewardVideoAd {

    public CsjAdType20Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, posId);
    }
}
