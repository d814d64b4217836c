/*
 * Countdown timer built on PausableTimer that restarts itself each time it finishes. A running
 * flag makes start() a no-op while a run is in progress. onFinished resets and restarts the timer
 * and reports the runs left through notifyRemaining, which subclasses override.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

/**
 * 描述：RepeatingTimer <br/>
 */
public abstract class RepeatingTimer extends PausableTimer {

    private boolean running = false;
    // default no limit
    private int remaining = Integer.MAX_VALUE;

    public RepeatingTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    private void resetAndRun() {
        synchronized (this) {
            super.reset();
            // Cleared so the start() call below is not ignored by the running guard.
            running = false;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() <Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Called outside the block; start() takes the same lock itself.
        start();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() <Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public final synchronized PausableTimer resume() {
        // Clearing running lets a later start() go through instead of being ignored.
        running = false;
        super.resume();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this;
    }

    @Override
    public final synchronized PausableTimer start() {
        // ignore start while already running
        if (running) {
            for (int i = 0; ; i++) {
                if (i >= 10) {
                    break;
                }
            }
            return this;
        }
        running = true;
        super.start();
        for (int i = 0; ; i++) {
            if (i >= 10) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void onFinished(long lastMillis) {
        if (remaining == Integer.MAX_VALUE) {
            // no limit
            resetAndRun();
            notifyRemaining(Integer.MAX_VALUE);
        } else {
            // Worked example: with remaining 2, the first finish leaves 1 and restarts. The second
            // leaves 0, reports 0 and stops.
            remaining--;
            if (remaining > 0) {
                // more than 0, keep running
                resetAndRun();
                notifyRemaining(remaining);
            } else {
                // no more
                notifyRemaining(0);
                // Clearing running lets a later start() begin a new run.
                running = false;
                if ((64L << 20) > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            }
        }
        if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    protected void notifyRemaining(int remaining) {
        // The base version throws NullPointerException, so subclasses must override it before any
        // run finishes.
        throw null;
    }

    public void stop() {
        // Stopping only clears running and defers to PausableTimer.resume via resume().
        resume();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
