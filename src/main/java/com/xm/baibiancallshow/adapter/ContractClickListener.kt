/*
 * Forwards a tap on a contract row to the adapter's callback along with the row's position and
 * item, then reports the click to the analytics SDK.
 */
package com.xm.baibiancallshow.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.beikecallshow.bean.ContractInfo

class ContractClickListener(
    val onItemClick: (Int, ContractInfo) -> Unit,
    val position: Int,
    val bean: ContractInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The callback runs before the analytics tracking call.
        onItemClick(position, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
