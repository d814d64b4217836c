package com.quavafen.callmodule.util

/** Whether the call show is switched on (the in-call show setting). */
object CallShowUtil {
    @JvmStatic
    fun isCallShowEnabled(): Boolean = SettingsStore.isNotifyEnabled()
}
