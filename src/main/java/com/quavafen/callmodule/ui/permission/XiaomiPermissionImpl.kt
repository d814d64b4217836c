package com.quavafen.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/** The call-show permissions on Xiaomi phones: the special ones through the permission-fix kit. */
class XiaomiPermissionImpl(fromSource: String) : CallShowPermissionImpl(fromSource) {
    override fun requestSpecial(activity: FragmentActivity, callback: (Boolean) -> Unit) =
        requestSpecialByFixKit(activity, callback)
}
