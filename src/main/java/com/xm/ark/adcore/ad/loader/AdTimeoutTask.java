/*
 * Runnable for a loader's timeout: it moves the loader to its next attempt, records a failure
 * statistic, and finally sets isTimeOut.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;

public final class AdTimeoutTask implements Runnable {

    public final AdLoader loader;

    public AdTimeoutTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.loadNext();
        loader.loadFailStat(StringDecryptor.decrypt(""));
        loader.isTimeOut = true;
    }
}
