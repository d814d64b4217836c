package com.xm.baibiancallshow.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Opens the call-flash settings page from the prank call page. */
class FlashSettingClickListener(private val fragment: BaiBianCallFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/baibian/BaibianFlashActivity").navigation(fragment.requireContext())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
