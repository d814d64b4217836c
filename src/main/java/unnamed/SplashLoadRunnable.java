package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class SplashLoadRunnable implements Runnable {

    public final KsSplashAdapter holder;

    public SplashLoadRunnable(KsSplashAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        KsSplashAdapter holder = this.holder;
        Objects.requireNonNull(holder);
        KsAdSDK.getLoadManager().loadSplashScreenAd(holder.buildSceneBuilder().build(), new SplashAdListener(holder));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
