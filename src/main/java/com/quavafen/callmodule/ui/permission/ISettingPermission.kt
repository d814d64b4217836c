package com.quavafen.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/** Asks for what one feature (call show, ringtone) needs; the callback gets whether it all was granted. */
interface ISettingPermission {
    fun checkAndRequestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit)
}
