package com.xm.baibiancallshow.fragment

import callshow.common.util.PermissionRequester
import unnamed.EventTracker

/** After the flash permission request: the call flash is switched as asked once it is granted. */
class FlashPermissionCallback internal constructor(
    private val fragment: BaiBianFlashSettingFragment,
    private val isChecked: Boolean
) : PermissionRequester.Callback() {

    override fun onGranted() {
        EventTracker.setFlashEnabled("call", isChecked)
    }
}
