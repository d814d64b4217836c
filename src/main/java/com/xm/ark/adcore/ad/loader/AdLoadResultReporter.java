/*
 * Runnable that reports one loader's successful load to its parent group, and records the load
 * with BidRecordManager when the parent has bid recording on. It is skipped entirely when the
 * loader's callback flag is already set.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.managers.BidRecordManager;

public final class AdLoadResultReporter implements Runnable {

    public final BaseStratifyGroup parent;
    public final AdLoader adLoader;

    public AdLoadResultReporter(BaseStratifyGroup parent, AdLoader adLoader) {
        this.parent = parent;
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        // Once this flag is true, a later run of this task does nothing.
        if (!adLoader.hasCallBackADLoadORADFailed) {
            adLoader.markParentHasProcess();
            // Set before the parent is notified, so a second run started from inside
            // onWorkerLoaderSuccess returns at the check above.
            adLoader.hasCallBackADLoadORADFailed = true;
            parent.onWorkerLoaderSuccess(adLoader);
            if (parent.bidRecordEnabled) {
                // The record uses the current time as the load time and reads session, position,
                // eCPM and source data from the loader's statistics bean.
                BidRecordManager.getInstance()
                        .notifyLoaded(false, adLoader.getStatisticsAdBean().getSessionId(), adLoader.getSourceSessionId(),
                        adLoader.getStatisticsAdBean().getAdPosId(), adLoader.getPositionId(), adLoader.getPositionType(),
                        adLoader.getStatisticsAdBean().getTrueEcpm(), adLoader.getStatisticsAdBean().getSourceId(), false,
                        System.currentTimeMillis());
            }
        }
    }
}
