package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2$3 dialogHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GeneralWinningDialog2$3 generalWinningDialog2$3 = this.dialogHolder;
        if (GeneralWinningDialog2.access$13500(generalWinningDialog2$3.dialog).getChildCount() > 0) {
            GeneralWinningDialog2.access$13500(generalWinningDialog2$3.dialog).getChildAt(0).performClick();
        }
        generalWinningDialog2$3.dialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for (int i = 0; i < 10; i++) {
        }
    }

    public DialogCloseClickListener(GeneralWinningDialog2$3 generalWinningDialog2$3) {
        this.dialogHolder = generalWinningDialog2$3;
    }
}
