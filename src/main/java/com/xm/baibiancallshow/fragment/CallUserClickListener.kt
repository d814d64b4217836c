package com.xm.baibiancallshow.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.baibiancallshow.dialog.BaiBianCallUserDialog

/** Opens the dialog that sets the caller's name, number and place of the prank call. */
class CallUserClickListener(private val fragment: BaiBianCallFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        BaiBianCallUserDialog().show(fragment.childFragmentManager, "BaiBianCallUserDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
