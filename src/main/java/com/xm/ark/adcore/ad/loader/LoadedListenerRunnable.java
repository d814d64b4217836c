package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class LoadedListenerRunnable implements Runnable {

    public final AdGroupContext groupContext;

    public LoadedListenerRunnable(AdGroupContext adGroupContext) {
        this.groupContext = adGroupContext;
    }

    @Override
    public final void run() {
        AdGroupContext context = this.groupContext;
        Objects.requireNonNull(context);
        StringDecryptor.decrypt("");
        final IAdListener adListener = context.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
