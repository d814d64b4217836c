package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/** A tap on the auto-start guide closes it, back to the settings page under it. */
public final class HosAutoStartGroupClickListener implements View.OnClickListener {
    public final HosAutoStartGuideActivity activity;

    public HosAutoStartGroupClickListener(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
