/*
 * Sets the system ringtone from the view model's path on the caller's coroutine context, then
 * passes the result to RingtoneResultHandler on the main thread.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 主题展示结果加载器类
 */
class ThemeShowResultLoader(private val fragment: ThemeShowFragment) {
    suspend fun run() {
        // 使用铃声路径设置系统铃声，并获取操作结果
        val success = SystemUtil.setSystemRingtone(
            fragment.requireContext(),
            fragment.viewModel.ringtonePath
        )

        // 切换到主线程处理结果
        withContext(Dispatchers.Main) {
            // The handler shows a dialog, so it must run on Main.
            RingtoneResultHandler(success, fragment).run()
        }
    }
}
