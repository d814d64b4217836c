package com.app.io.utils;

import com.obraren.tool.utils.MmkvStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reports the app as active once a day. */
public final class DailyReporter {
    private static final String KEY_LAST_DAY = "daily_reporter_last_day";

    public static int defaultValue;

    private DailyReporter() {
    }

    /** Reports today's activity unless it was reported already today; answers whether it reported. */
    public static boolean reportDay() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(MmkvStore.getString(KEY_LAST_DAY, ""))) {
            return false;
        }
        MmkvStore.putString(KEY_LAST_DAY, today);
        EventReporter.reportPairEvent("daily_active", today);
        return true;
    }
}
