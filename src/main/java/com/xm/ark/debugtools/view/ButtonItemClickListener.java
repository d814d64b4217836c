/*
 * Forwards a tap on a button row to the bound setting's onClick, then reports the click to the
 * Sensors Data auto-track helper.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ButtonItemClickListener implements View.OnClickListener {
    final ButtonItemView view;

    ButtonItemClickListener(ButtonItemView f) {
        view = f;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Before bindButton runs there is no item, so a tap is only tracked.
        if (view.modelItem != null) {
            view.modelItem.getIDebugModelItemSetting().onClick(view.getContext());

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
