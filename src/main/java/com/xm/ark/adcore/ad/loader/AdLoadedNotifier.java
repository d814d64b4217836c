/*
 * Runnable that tells its owning show group's listener an ad has loaded; handleLoadResult posts it
 * to the UI thread.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedNotifier implements Runnable{

    public final ShowStratifyGroup owner;

    public AdLoadedNotifier(ShowStratifyGroup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.owner;
        StringDecryptor.decrypt("");
        IAdListener listener = group.listener;
        // The listener is read when the task runs, not when it is posted; a null listener means
        // nothing is reported.
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
