package com.xm.ark.common;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports how long the app was used this session and how often it was opened today.
 */
public class ReportDurationTask implements Runnable {
    private final long elapsedMillis;
    private final int dailyCount;

    public ReportDurationTask(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        Map<String, Object> data = new HashMap<>();
        data.put("duration_seconds", elapsedMillis / 1000);
        data.put("daily_count", dailyCount);
        StatisticsReporter.getInstance(AdSdkLauncher.getAppContext()).reportMapEvent("app_use_duration", data);
    }
}
