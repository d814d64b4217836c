/*
 * Click listener that closes the auto-start guide activity it was built with, then reports the
 * click to the Sensors Data auto-tracking helper.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class HosAutoStartFinishClickListener implements View.OnClickListener {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public HosAutoStartFinishClickListener(HosAutoStartGuideActivity hosAutoStartGuideActivity) {
        this.activity = hosAutoStartGuideActivity;
    }
}
