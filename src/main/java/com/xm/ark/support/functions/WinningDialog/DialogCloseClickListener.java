/*
 * Handles a click on the close control of GeneralWinningDialog2 by forwarding it to the ad view,
 * finishing the dialog and then reporting the click to Sensors tracking.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2 dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                // Only the first child of the ad container gets the forwarded click; with an empty
                // container that step is skipped.
                if (dialog.adContainer.getChildCount() > 0) {
            dialog.adContainer.getChildAt(0).performClick();
        }
        dialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for (int i = 0; i < 10; i++) {
        }
    }

    public DialogCloseClickListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }
}
