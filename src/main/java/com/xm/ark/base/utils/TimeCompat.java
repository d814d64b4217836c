package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * Current time corrected by the server's time when one is known.
 */
public final class TimeCompat {
    private static volatile long serverTimeOffset;

    private TimeCompat() {
    }

    /**
     * Takes the server's current time (millis) as the reference clock.
     */
    public static void updateCurrentTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            serverTimeOffset = serverTimeMillis - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
