package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/** Hands one shown ad to one AdLoadRequest (off the main thread); what it reports goes to the device activation. */
final class AdLoadTask implements Runnable {

    private final AdLoaderManager manager;
    private final AdLoadRequest request;
    private final AdLoader adLoader;

    AdLoadTask(AdLoaderManager manager, AdLoadRequest request, AdLoader adLoader) {
        this.manager = manager;
        this.request = request;
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        request.loadAd(adLoader, new ActivateCallback(manager, request));
    }
}
