/*
 * Runnable that tells the group's listener an ad has loaded, if a listener is set when it runs.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class LoadedListenerRunnable implements Runnable {

    public final BaseStratifyGroup groupContext;

    public LoadedListenerRunnable(BaseStratifyGroup adGroupContext) {
        this.groupContext = adGroupContext;
    }

    @Override
    public final void run() {
        BaseStratifyGroup context = this.groupContext;
        // A null group is only detected here, at run time, and fails with NullPointerException
        // rather than at construction.
        Objects.requireNonNull(context);
        StringDecryptor.decrypt("");
        final IAdListener adListener = context.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
