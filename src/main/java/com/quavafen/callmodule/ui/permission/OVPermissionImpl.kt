package com.quavafen.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/** The call-show permissions on Oppo, Vivo and the other phones: the special ones in the OV permission dialog. */
class OVPermissionImpl(fromSource: String) : CallShowPermissionImpl(fromSource) {
    override fun requestSpecial(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        OVSpecialPermissionDialog.show(
            activity.supportFragmentManager,
            fromSource,
            object : OVSpecialPermissionDialog.PermissionSettingCallback {
                override fun onAllGrated() = callback(true)
                override fun onDenied() = callback(false)
            })
    }
}
