package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/** An HdAdListener that ignores every callback: a caller overrides only those it needs. */
public class SimpleAdListener implements HdAdListener {

    @Override
    public void onAdLoaded(HdAdData hdAdData) {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFail(String errorInfo) {
    }
}
