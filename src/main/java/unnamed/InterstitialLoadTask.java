/*
 * Runnable that starts a KsAdSDK interstitial load for one worker: the request scene comes from
 * the worker's builder, and load callbacks go to an InterstitialListenerAdapter that wraps the
 * same worker.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class InterstitialLoadTask implements Runnable {

    public final InterstitialAdWorker adWorker;

    public InterstitialLoadTask(InterstitialAdWorker interstitialAdWorker) {
        this.adWorker = interstitialAdWorker;
    }

    @Override
    public final void run() {
        InterstitialAdWorker interstitialAdWorker = this.adWorker;
        // Throws NullPointerException before any SDK call if the task was built with a null
        // worker.
        Objects.requireNonNull(interstitialAdWorker);
        KsAdSDK.getLoadManager().loadInterstitialAd(interstitialAdWorker.buildSceneBuilder().build(), new InterstitialListenerAdapter(interstitialAdWorker));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
