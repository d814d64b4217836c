/*
 * Runnable that reports a failed ad load when run. It appends a fixed debug message to the
 * request's worker, then passes that same message to the listener's onAdFailed. Worker and
 * listener are read at run time and each is null-checked separately.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailedNotifier implements Runnable {
    public final AdLoaderDispatcher request;

    @Override
    public final void run() {
        AdLoaderStratifyGroup controller = this.request;
        AdWorker adWorker = controller.adWorker;
        String message;
        if (adWorker != null) {
            message = StringDecryptor.decrypt("yrOn3Y6w3oWy0KSz0KS/1oGP1qen1I2807mY2I6LyJeH0IKW");
            adWorker.appendDebugMessage(message);
        }
        StringDecryptor.decrypt("yKio0Iaw3qeT04yY072z3IS825GL1rmp0aip1aOa");

        // The listener is notified even when the request has no worker.
        IAdListener adListener = controller.listener;
        if (adListener != null) {
            message = StringDecryptor.decrypt("yrOn3Y6w3oWy0KSz0KS/1oGP1qen1I2807mY2I6LyJeH0IKW");
            adListener.onAdFailed(message);
        }

    }

    public AdFailedNotifier(AdLoaderDispatcher request) {
        this.request = request;
    }
}
