/*
 * Click listener that finishes the call activity only when it is not in preview mode, while still
 * reporting every click to analytics.
 */
package com.xm.baibiancallshow.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CallConditionalCloseClickListener(@JvmField val callActivity: BaiBianCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!callActivity.isPreview)
            callActivity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
