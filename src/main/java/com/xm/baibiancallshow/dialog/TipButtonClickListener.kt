/*
 * Close-icon handler for the tip dialog: it dismisses the dialog first, then sends the click to
 * the Sensors Data tracker.
 */
package com.xm.baibiancallshow.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TipButtonClickListener(private val dialog: BaiBianCallTipDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
