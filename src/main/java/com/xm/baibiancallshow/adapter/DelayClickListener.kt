/*
 * Forwards a tap on a delay row to the adapter's callback along with its DelayData, then reports
 * the click to the analytics SDK.
 */
package com.xm.baibiancallshow.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DelayClickListener(
    val itemClick: (BaiBianDelayAdapter.DelayData) -> Unit,
    val data: BaiBianDelayAdapter.DelayData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        itemClick(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
