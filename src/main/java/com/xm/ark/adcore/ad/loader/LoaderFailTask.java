/*
 * Delivers a loader's failure to its group at most once, using the loader's callback flag as the
 * guard.
 */
package com.xm.ark.adcore.ad.loader;

public final class LoaderFailTask implements Runnable {
    public final AdLoaderStratifyGroup group;
    public final AdLoader loader;

    @Override
    public final void run() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.group;
        AdLoader adLoader = this.loader;
        if (adLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        // Marking the loader as processed lets checkChainValid count it before the group handles
        // the failure.
        adLoader.markParentHasProcess();
        adLoader.hasCallBackADLoadORADFailed = true;
        adLoaderStratifyGroup.onLoaderFailed(adLoader);
    }

    public LoaderFailTask(AdLoaderStratifyGroup adLoaderStratifyGroup, AdLoader adLoader) {
        this.group = adLoaderStratifyGroup;
        this.loader = adLoader;
    }
}
