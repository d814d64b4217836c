package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/** The base of the GDT server-to-server bidding loaders: it tells the GDT ad whether it won or lost the auction. */
public abstract class GdtBiddingAdLoader extends S2sBiddingAdLoader {
    /** GDT's loss reason "a higher bid won". */
    static final int LOSS_REASON_LOW_PRICE = 1;

    public GdtBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, listener, params, positionId);
    }

    @Override
    protected void onBiddingWin() {
        notifyBiddingWin();
    }

    @Override
    protected void onBiddingLoss() {
        notifyBiddingLoss(String.valueOf(ecpmCents), LOSS_REASON_LOW_PRICE);
    }

    /** Sends the GDT ad the win notice (with the price it pays, winEcpmCents). */
    protected abstract void notifyBiddingWin();

    /** Sends the GDT ad the loss notice: the winning price (cents) and why it lost. */
    protected abstract void notifyBiddingLoss(String lossEcpm, int lossReasonCode);
}
