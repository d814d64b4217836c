/*
 * Runnable that tells a ShowStratifyGroup's listener an ad failed, passing a message produced by
 * StringDecryptor.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailNotifier implements Runnable {

    public final ShowStratifyGroup host;

    public AdFailNotifier(ShowStratifyGroup host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built, so a listener set or
        // cleared in between is the one used; a null listener means no call.
        IAdListener listener = host.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecryptor.decrypt(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
