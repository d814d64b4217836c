/*
 * Runnable that tells an AdLoaderStratifyGroup's listener an ad has loaded, reading the listener
 * when it runs and skipping the call if it is null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedCallback implements Runnable {

    public final AdLoaderStratifyGroup host;

    public AdLoadedCallback(AdLoaderStratifyGroup host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.host;
        StringDecryptor.decrypt("");
        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
