/*
 * Click listener that finishes the given list activity and then reports the click to the Sensors
 * analytics tracker.
 */
package com.quavafen.callmodule.fakepage.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FinishOnClickListener(private val activity: BaseFakeVideoListActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        finishImpl()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun finishImpl() {
        activity.finish()
    }
}
