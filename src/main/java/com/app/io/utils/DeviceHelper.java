package com.app.io.utils;

import android.content.Intent;

/** Device-side helpers. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** Hears of an intent as it is about to start, is intercepted, or has finished. */
    public interface IntentCallback {
        void onBeforeStart(Intent intent);

        void onIntercept(Intent intent);

        void onFinished(Intent intent);
    }
}
