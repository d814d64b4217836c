package com.xm.baibiancallshow.dialog

import android.widget.CompoundButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.enabled

/** The ring dialog's mute switch: a muted prank call plays no ring. */
object MuteSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        enabled = !isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
