package com.xm.baibiancallshow.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Opens the call-flash settings page. */
object FlashModuleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/baibian/BaibianFlashActivity").navigation(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
