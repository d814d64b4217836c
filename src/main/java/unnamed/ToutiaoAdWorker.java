/*
 * Supplies a bidding token from the TTAdSdk ad manager for the base bidding loader. requestBidding
 * does not bid itself: it records a load failure and moves the loader to its next source. doShow
 * performs no display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class ToutiaoAdWorker extends BiddingAdLoader {

    public ToutiaoAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem sourceId, IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, sourceConfig, sourceId, listener, params, requestId);
    }

    @Override
    protected void requestBidding() {
        // The failure is recorded first, then loadNext continues the chain, so the stat is logged
        // for this source before the next one starts.
        loadFailStat(StringDecryptor.decrypt(""));
        loadNext();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected String getBiddingToken() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The ad slot comes from the base loader's createAdSlot, so the token matches that slot's
        // configuration.
        String biddingToken = ttAdManager.getBiddingToken(createAdSlot(), true,
                2);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }
}
