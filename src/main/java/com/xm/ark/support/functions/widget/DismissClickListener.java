/*
 * Closes the given WidgetGuideDialog when the clicked view is tapped, then reports the click to
 * the Sensors Data auto-track helper. The dialog attaches it to its close icon.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public DismissClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }
}
