/*
 * Click listener that finishes the given call activity on any click and then records the click
 * with Sensors analytics.
 */
package com.xm.baibiancallshow.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CallFinishClickListener(@JvmField val callActivity: BaiBianCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        callActivity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
