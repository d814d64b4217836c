package com.xm.baibiancallshow.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.baibiancallshow.dialog.BaiBianCallRingDialog

/** Opens the dialog that sets the ring and vibration of the prank call. */
class CallRingClickListener(private val fragment: BaiBianCallFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        BaiBianCallRingDialog().show(fragment.childFragmentManager, "BaiBianCallRingDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
