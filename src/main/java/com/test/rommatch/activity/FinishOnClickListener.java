/*
 * Click listener that finishes the stored HosGuideActivity. It then reports the clicked view to
 * Sensors Data auto-tracking.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishOnClickListener implements View.OnClickListener {
    public final HosGuideActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
        // The tracking call runs after finish() and is given the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public FinishOnClickListener(HosGuideActivity activity) {
        this.activity = activity;
    }
}
