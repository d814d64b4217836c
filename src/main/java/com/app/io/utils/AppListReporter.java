package com.app.io.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Reports how many launchable apps the device has, as the start reaches the home screen. */
public final class AppListReporter {
    private AppListReporter() {
    }

    public static void loadAppConfig(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        int count = pm.queryIntentActivities(launcher, 0).size();
        EventReporter.reportPairEvent("app_list", String.valueOf(count));
    }
}
