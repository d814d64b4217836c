package com.xm.baibiancallshow.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Shows the prank call screen as a preview (no ring, a close button). */
object CallPreviewClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/baibian/BaibianCallActivity")
            .withBoolean("isPreview", true)
            .navigation(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
