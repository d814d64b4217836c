package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Hears the Kuaishou interstitial load for an InterstitialAdWorker: keeps the ad, or moves on to the next source. */
final class InterstitialListenerAdapter implements KsLoadManager.InterstitialAdListener {

    private final InterstitialAdWorker worker;

    InterstitialListenerAdapter(InterstitialAdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onError(int code, String msg) {
        worker.loadNext();
        worker.loadFailStat(StringHelper.appendDecodedAndSuffix("", StringHelper.newBuilderWithInt(code), msg));
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            worker.loadNext();
            worker.loadFailStat("");
            return;
        }
        worker.interstitialAd = ads.get(0);
        worker.fillRequestId(worker.interstitialAd.getMediaExtraInfo());
        if (worker.adListener != null) {
            worker.adListener.onAdLoaded();
        }
    }
}
