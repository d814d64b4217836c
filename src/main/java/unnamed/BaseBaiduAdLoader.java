package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.HashMap;

/**
 * The base of the Baidu ad loaders: the request they send, whether the position takes its price from the ad (bidding
 * and multi-level positions), the price of a Baidu "ECPM level", and the ad's own data for the statistics.
 */
public abstract class BaseBaiduAdLoader extends AdLoader {

    public BaseBaiduAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, listener, params, positionId);
    }

    /** The loaded ad's own data (read from the SDK's response). */
    protected abstract Object getAdData() throws Throwable;

    protected RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder();
    }

    /** Bidding and multi-level positions are priced by the ad itself. */
    protected boolean isSpecialProperty() {
        return isBiddingMode() || isMultilevelMode();
    }

    /** The price a Baidu ad reports as its ECPM level (a number in text); 0 when it gives none. */
    protected double parseEcpm(String ecpmLevel) {
        if (ecpmLevel == null) {
            return 0;
        }
        try {
            return Double.parseDouble(ecpmLevel.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The reason Baidu's loss report takes first: its code for "a higher bid won" (203). */
    protected String getPriceLabel() {
        return "203";
    }

    /** The winner's data for Baidu's loss report: its price (cents) and its ad network. */
    protected HashMap<String, Object> buildStatisticsMap(AdLoader winner) {
        HashMap<String, Object> map = new HashMap<>();
        if (winner != null) {
            map.put("ecpm", (int) Math.round(winner.getEcpmByProperty() * 100));
            if (winner.getSource() != null) {
                map.put("adn", winner.getSource().getSourceType());
            }
        }
        return map;
    }

    protected void notifyShowFailed(int errorCode, String errorMsg) {
        IAdListener listener = adListener;
        if (listener == null) {
            return;
        }
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
        } else {
            listener.onAdShowFailed();
        }
    }
}
