/*
 * Wraps one callback with its arguments so dispatchCacheCallbacks can post it to the UI thread,
 * where run() passes the captured values to onCallback.
 */
package com.xm.ark.adcore.ad.cacheNoty;

public final class CacheCallbackRunnable implements Runnable {
    public final CacheCallback callback;
    public final int position;
    public final double ratio;
    public final long duration;

    @Override
    public final void run() {
        CacheCallback callback = this.callback;
        int position = this.position;
        double ratio = this.ratio;
        long duration = this.duration;
        int defaultPosition = AdCacheNotifier.defaultPosition;
        // The values are fixed at construction, so every run of one instance passes the same
        // arguments.
        callback.onCallback(position, ratio, duration);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public CacheCallbackRunnable(CacheCallback callback, int position, double ratio, long duration) {
        this.callback = callback;
        this.position = position;
        this.ratio = ratio;
        this.duration = duration;
    }
}
