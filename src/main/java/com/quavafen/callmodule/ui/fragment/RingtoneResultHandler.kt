/*
 * Handles the result of setting a ringtone. On success, and only while EventTracker finds a host
 * for the fragment, it shows success dialog type 5 and saves the current item's title in
 * SettingsStore.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.SettingsStore
import com.quavafen.callshow.StringDecryptor
import unnamed.EventTracker

/**
 * 铃声设置结果处理类
 */
class RingtoneResultHandler(private val success: Boolean, private val fragment: ThemeShowFragment) {
    fun run() {
        if (success) {
            // 取不到宿主时不再处理
            if (EventTracker.findHost(fragment) == null) {
                return
            }
            // 显示成功对话框并保存当前标题
            fragment.setSuccessDialog(5)
            SettingsStore.putString(
                StringDecryptor.decrypt("TkZESlNdTGJaWEp9V1VT"),
                fragment.viewModel.currentItem.title
            )
        }
    }

}
