/*
 * Closes the delay dialog without changing the stored delay, then reports the click to the Sensors
 * Data tracker.
 */
package com.xm.baibiancallshow.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DelayDismissClickListener(private val dialog: BaiBianCallDelayDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
