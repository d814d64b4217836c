/*
 * Click listener that repeats the click on the target view given at construction, then reports the
 * original click to the Sensors analytics auto-track helper.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Forwards a click to another view.
 */
public final class PerformClickListener implements View.OnClickListener {
    
    public final View clickedView;
    
    @Override
    public final void onClick(View view) {
        // The target's own click handling runs before the tracking call.
        this.clickedView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    public PerformClickListener(View view) {
        this.clickedView = view;
    }
}
