/*
 * On every switch change, on or off, requests the flash permission under the
 * "flash_permission_cache" key. The new checked state goes to FlashPermissionCallback, and the
 * click is reported to SensorsData afterwards.
 */
package com.xm.baibiancallshow.fragment

import android.widget.CompoundButton
import callshow.common.util.PermissionRequester
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashPermissionSwitchListener(private val fragment: BaiBianFlashSettingFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        PermissionRequester.request(
            fragment.requireContext(), "flash_permission_cache",
            FlashPermissionCallback(fragment, isChecked)
        )


        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
