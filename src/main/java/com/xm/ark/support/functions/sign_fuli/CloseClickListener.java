/*
 * Back-button listener for the sign welfare screen: it finishes the activity it holds, then
 * reports the click to the Sensors Data auto-track helper.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final SceneSdkSignFuliActivity activity;

    public CloseClickListener(SceneSdkSignFuliActivity sceneSdkSignFuliActivity) {
        this.activity = sceneSdkSignFuliActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
