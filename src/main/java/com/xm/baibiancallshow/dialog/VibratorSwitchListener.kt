package com.xm.baibiancallshow.dialog

import android.widget.CompoundButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.debugMode

/** The ring dialog's vibration switch, read by BaiBianCallActivity. */
object VibratorSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        debugMode = isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
