/*
 * Per-row click listener that holds its adapter and bound position; a click checks that the
 * adapter is non-null and reports the view to the Sensors analytics tracker.
 */
package com.quavafen.callmodule.fakepage.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Objects

class ItemClickListener(
    private val adapter: BaseFakeCategoryDetailListAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Objects.requireNonNull(adapter)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
