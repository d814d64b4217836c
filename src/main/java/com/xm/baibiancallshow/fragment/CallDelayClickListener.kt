package com.xm.baibiancallshow.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.baibiancallshow.dialog.BaiBianCallDelayDialog

/** Opens the dialog that sets the call delay of the prank call. */
class CallDelayClickListener(private val fragment: BaiBianCallFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        BaiBianCallDelayDialog().show(fragment.childFragmentManager, "BaiBianCallDelayDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
