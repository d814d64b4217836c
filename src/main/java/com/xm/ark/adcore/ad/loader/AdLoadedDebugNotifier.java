/*
 * Runnable that reports a successful ad load. It takes the request's loader and writes its source
 * type, priority, weight and position id, plus the worker's cache mode, to the worker's debug log.
 * It then calls the listener's onAdLoaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedDebugNotifier implements Runnable {
   public final AdLoaderDispatcher request;

   @Override
   public final void run() {
      AdLoaderStratifyGroup controller = this.request;
      // takeLoader is called before any null check, so it runs even when no debug output will be
      // written.
      AdLoader loader = controller.takeLoader();
      AdWorker adWorker = controller.adWorker;
      // The debug lines need both a worker and a loader, but the listener below is notified even
      // if either is null.
      if (adWorker != null && loader != null) {
         adWorker.appendDebugMessage(StringDecryptor.decrypt("yIqJ3ae53oqj2ZGp") + loader.getSource().getSourceType());
         controller.adWorker.appendDebugMessage(StringDecryptor.decrypt("yp6g36OW3Iie0be30oSu1r241IyK3Iqi") + loader.getPriorityS());
         controller.adWorker.appendDebugMessage(StringDecryptor.decrypt("yY+u3bO734qU0pWe0aKy1aWz2rGg3Iqi") + loader.getWeightL());
         controller.adWorker.appendDebugMessage(StringDecryptor.decrypt("y6uZ3aaV3Iu90ZGg05Wu27aH1rm73Iqi") + controller.adWorker.isCacheMode());
         controller.adWorker.appendDebugMessage(StringDecryptor.decrypt("yIqJ3ae53oqjf2nciqI=") + loader.getPositionId());
      }

      StringDecryptor.decrypt("yKio0Iaw3qy604yY072z3IS825GL1rmp0aip1aOa");
      IAdListener adListener = controller.listener;
      if (adListener != null) {
         adListener.onAdLoaded();
      }

   }

   public AdLoadedDebugNotifier(AdLoaderDispatcher request) {
      this.request = request;
   }
}
