package com.xm.ark.utils;

import android.content.res.Resources;

/**
 * dp/px conversion with the system display metrics.
 */
public final class PxUtils {
    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
