/*
 * Finishes the host activity of BaiBianFlashSettingFragment when its back button is clicked, then
 * reports the click to SensorsData.
 */
package com.xm.baibiancallshow.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashCloseClickListener(private val fragment: BaiBianFlashSettingFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {

        fragment.requireActivity().finish()


        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
