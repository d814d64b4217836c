/*
 * Reports a clicked tab's position to its BottomTabLayout, then sends the click to analytics.
 */
package com.quavafen.callmodule.simple.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** 点击底部Tab回调 */
class TabClickListener(private val tabLayout: BottomTabLayout) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view's tag must be an Int; any other tag makes the cast throw.
        tabLayout.position = view.tag as Int
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
