/*
 * Runnable that reports a failure for an AdLoaderStratifyGroup in two independent steps: it
 * appends a debug message to the group's AdWorker, then passes a failure message to the group's
 * listener.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailedNotifier2 implements Runnable {

    public final AdLoaderStratifyGroup host;

    public AdFailedNotifier2(AdLoaderStratifyGroup host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.host;
        AdWorker adWorker = group.adWorker;
        // Each target is null-checked on its own, so a missing worker still lets the listener be
        // told, and the reverse.
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecryptor.decrypt(""));
        }
        StringDecryptor.decrypt("");
        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecryptor.decrypt(""));
        }
    }
}
