/*
 * Handles a click on the call screen's bottom sheet. The click ends the current call through the
 * shared call connection manager, finishes the call activity, dismisses the sheet, and then
 * reports the click to the analytics auto-tracker.
 */
package com.quavafen.callmodule.ui.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callmodule.call.CallConnectionManager;

public final class CancelCallClickListener
implements View.OnClickListener {
    /**
     * A null activity or dialog makes onClick throw a NullPointerException after the call has
     * already been ended.
     */
    public final CallActivity activity;
    public final BottomSheetDialog dialog;

    public CancelCallClickListener(CallActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CallActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        CallConnectionManager.getInstance().endCall();
        activity.finish();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick((View)view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
