/*
 * Runnable that asks KsAdSDK's load manager for a reward video ad, using the scene its worker
 * builds and reporting results to a KsRewardVideoListener wrapping that same worker.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class RewardVideoLoader implements Runnable {

    public final KsRewardAdWorker request;

    public RewardVideoLoader(KsRewardAdWorker worker) {
        this.request = worker;
    }

    @Override
    public final void run() {
        KsRewardAdWorker worker = this.request;
        KsAdSDK.getLoadManager().loadRewardVideoAd(worker.buildSceneBuilder().build(), new KsRewardVideoListener(worker));
    }
}
