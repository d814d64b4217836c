/*
 * Click listener that closes the given second-level page by finishing it, then reports the click
 * to the Sensors Data auto-tracking helper.
 */
package com.xm.ark.debugtools;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ExitClickListener implements View.OnClickListener {
    public final DebugToolSecondPageActivity activity;

    public ExitClickListener(DebugToolSecondPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
