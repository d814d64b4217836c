/*
 * Counts elapsed time toward millisInFuture with Handler messages, calling onTick about every
 * countDownInterval and onFinished once the total is reached. Time between a resume() and the
 * following start() is not counted, which lets the timer pause.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Handler-driven timer that measures the elapsed time with {@link SystemClock#elapsedRealtime()}.
 */

public abstract class PausableTimer {

    private long elapsedTime = 0;
    private long lastElapsedTime;
    private final long millisInFuture;
    private final long countDownInterval;

    public PausableTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that builds the
     * timer, so ticks run on that thread.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableTimer.this) {
                long previous = lastElapsedTime;
                lastElapsedTime = SystemClock.elapsedRealtime();
                // Adds the real time since the previous tick or start(), so only running periods
                // count.
                elapsedTime += lastElapsedTime - previous;
                if (millisInFuture <= elapsedTime) {
                    onFinished(elapsedTime);
                } else {
                    onTick(elapsedTime);
                    long delay = millisInFuture - elapsedTime;
                    // Aligns the next tick to a multiple of countDownInterval in elapsed time.
                    // Example: interval 1000, elapsedTime 2300, onTick took 50 ms gives delay 1000
                    // - 50 - 300 = 650, so the next tick lands at 3000. When at most one interval
                    // remains, the delay is that remainder, so the last message arrives at the
                    // finish.
                    if (delay > countDownInterval) {
                        // delay until the next countDownInterval
                        delay = lastElapsedTime + countDownInterval
                                - SystemClock.elapsedRealtime()
                                - elapsedTime % countDownInterval;
                    }

                    // onTick took more than countDownInterval to complete, skip to the next countDownInterval
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };

    public abstract void onTick(long elapsedTime);

    public abstract void onFinished(long elapsedTime);

    /**
     * Stops the pending ticks, adds the time since the last tick and notifies onTick
     *
     * @return PausableTimer instance
     */
    public synchronized PausableTimer resume() {
        // Nothing is sent again here, so ticking stays stopped until start() is called.
        tickHandler.removeMessages(1);
        long cur = SystemClock.elapsedRealtime();
        elapsedTime += cur - lastElapsedTime;
        lastElapsedTime = cur;
        onTick(elapsedTime);
        return this;
    }

    /**
     * Start the Timer
     *
     * @return PausableTimer instance
     */
    public synchronized PausableTimer start() {
        // Already at or past the target: report the finish at once and schedule nothing.
        if (millisInFuture <= elapsedTime) {
            onFinished(elapsedTime);
        } else {
            // Resetting lastElapsedTime excludes the paused gap; the immediate first message adds
            // almost nothing.
            lastElapsedTime = SystemClock.elapsedRealtime();
            tickHandler.sendMessage(tickHandler.obtainMessage(1));
        }
        return this;
    }

    /**
     * Reset the elapsed time
     */

    public synchronized void reset() {
        // Queued tick messages stay in place, so a running timer keeps ticking and counts again
        // from zero.
        elapsedTime = 0;
    }
}
