/*
 * Posts Runnables to one Handler bound to the main Looper and made at class load; post is just
 * postDelayed with zero delay.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable r, long timeMs) {
        handler.postDelayed(r, timeMs);
    }

    public static void post(Runnable r) {
        handler.postDelayed(r, 0L);
    }
}
