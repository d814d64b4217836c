/*
 * Runnable that takes a loader from the dispatcher and writes its source type, priority, weight,
 * the worker's cache mode and the position id to the worker's debug messages. It then tells the
 * dispatcher's listener that the ad has loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class LoadedCallbackRunnable implements Runnable {

    public final AdLoaderDispatcher dispatcher;

    public LoadedCallbackRunnable(AdLoaderDispatcher adLoaderDispatcher) {
        this.dispatcher = adLoaderDispatcher;
    }

    @Override
    public final void run() {
        AdLoaderDispatcher instance = this.dispatcher;
        // takeLoader is called before any null check. If the worker or the taken loader is null,
        // only the debug output is skipped and the listener is still notified.
        AdLoader taken = instance.takeLoader();
        AdWorker adWorker = instance.adWorker;
        if (adWorker != null && taken != null) {
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + taken.getSource().getSourceType());
            instance.adWorker.appendDebugMessage(StringDecryptor.decrypt("")
                    + taken.getPriorityS());
            instance.adWorker.appendDebugMessage(StringDecryptor.decrypt("")
                    + taken.getWeightL());
            instance.adWorker.appendDebugMessage(StringDecryptor.decrypt("")
                    + instance.adWorker.isCacheMode());
            instance.adWorker.appendDebugMessage(StringDecryptor.decrypt("") + taken.getPositionId());
        }
        StringDecryptor.decrypt("");
        // The listener is read when run executes, not when the runnable is built. A null listener
        // means no callback.
        final IAdListener adListener = instance.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
