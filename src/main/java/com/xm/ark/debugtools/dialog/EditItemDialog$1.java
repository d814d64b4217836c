/*
 * Click handler for the edit dialog's close icon. It dismisses the owning EditItemDialog without
 * calling the save listener, then reports the click to the analytics auto-tracker.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EditItemDialog$1 implements View.OnClickListener {
    final EditItemDialog dialog;

    EditItemDialog$1(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++) {
        }
    }
}
