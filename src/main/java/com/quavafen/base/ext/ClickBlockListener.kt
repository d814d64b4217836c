/*
 * Wraps a lambda as a click listener that runs it and then reports the click to Sensors Data.
 */
package com.quavafen.base.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class ClickBlockListener(private val block: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        // If the block throws, the tracking call below is skipped.
        block.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        for (i in 0 until 10) {
        }
    }
}
