/*
 * Reports a load failure for its owning group when run: it writes a debug note to the group's
 * AdWorker, then calls onAdFailed on the group's listener, skipping either step when that object
 * is null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailRunnable implements Runnable {
  public final BaseStratifyGroup owner;

  @Override
  public final void run() {
    AdLoaderStratifyGroup ownerRef = owner;
    AdWorker adWorker = ownerRef.adWorker;
    if (adWorker != null) {
      adWorker.appendDebugMessage(StringDecryptor.decrypt(""));
    }
    StringDecryptor.decrypt("");
    IAdListener listener = ownerRef.listener;
    if (listener != null) {
      listener.onAdFailed(StringDecryptor.decrypt(""));
    }
  }

  public AdFailRunnable(BaseStratifyGroup owner) {
    this.owner = owner;
  }
}
