/*
 * Runnable that, when run, reports the handle's worker as a success to that worker's stats
 * tracker, using the loader the worker holds when the task runs.
 */
package com.xm.ark.adcore.core;

import android.os.Build;

public final class AdWorkerTask implements Runnable {
    public final AdWorker.AdWorkerHandle owner;

    @Override
    public final void run() {
        AdWorker.AdWorkerHandle adWorkerHandle = this.owner;
        AdStatsTracker tracker = AdWorker.getStatsTracker(adWorkerHandle.worker);
        tracker.onAdSuccess(adWorkerHandle.worker, adWorkerHandle.worker.getSucceedLoader());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public AdWorkerTask(AdWorker.AdWorkerHandle adWorkerHandle) {
        this.owner = adWorkerHandle;
    }
}
