package com.xm.baibiancallshow.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Opens the contact choice: the flash then lights only for that contact's calls. */
object SettingContractClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/baibian/BaibianContractSelectActivity").navigation(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
