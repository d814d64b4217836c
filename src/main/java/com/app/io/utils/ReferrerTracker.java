package com.app.io.utils;

import android.app.Activity;
import android.net.Uri;

import com.obraren.tool.utils.MmkvStore;

/** Reports, once, what opened the app the first time (the referrer of the launching activity). */
public final class ReferrerTracker {
    private static final String KEY_TRACKED = "referrer_tracked";

    private ReferrerTracker() {
    }

    public static void trackReferrer(Activity activity) {
        if (MmkvStore.getBoolean(KEY_TRACKED, false)) {
            return;
        }
        Uri referrer = activity.getReferrer();
        MmkvStore.putBoolean(KEY_TRACKED, true);
        EventReporter.reportPairEvent("referrer", referrer == null ? "" : referrer.toString());
    }
}
