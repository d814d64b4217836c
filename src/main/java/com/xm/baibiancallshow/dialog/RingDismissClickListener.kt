/*
 * Closes the ring dialog without touching either switch flag, then reports the click to the
 * Sensors Data tracker.
 */
package com.xm.baibiancallshow.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingDismissClickListener(private val dialog: BaiBianCallRingDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
