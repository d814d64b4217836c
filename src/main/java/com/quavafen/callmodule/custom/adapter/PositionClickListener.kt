/*
 * Click listener that, on each click, checks that its adapter is non-null and reports the clicked
 * view to the Sensors Data auto-track helper.
 */
package com.quavafen.callmodule.custom.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Objects

class PositionClickListener(
    private val adapter: CustomVideoAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Objects.requireNonNull(adapter)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
