/*
 * Given a Handler, schedules the wrapped runnable to run on that handler one second later.
 */
package com.quavafen.callmodule.ui.activity;

import android.os.Build;
import android.os.Handler;

import unnamed.Consumer2;

public final class DelayedHandlerConsumer
implements Consumer2 {
    public final Runnable runnable;

    public DelayedHandlerConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void accept(Object object) {
        Runnable runnable = this.runnable;
        // The argument must be a Handler: any other type throws ClassCastException, and null
        // throws NullPointerException at postDelayed.
        Handler handler = (Handler)object;
        handler.postDelayed(runnable, 1000L);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
