/*
 * Listener for wallpaper-set results that gives the fragment's context to the caller and reports
 * each outcome. Both branches log an activity-entry event with the current item's title and a
 * label for the outcome. Success then shows success dialog type 4, and failure shows a long toast.
 */
package com.quavafen.callmodule.ui.fragment

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecryptor
import com.obraren.wallpapersdk.service.WallpaperResultListener
import unnamed.AnalyticsEvents

/**
 * 壁纸设置回调处理类
 * 处理壁纸设置结果的回调
 */
class WallpaperSetCallback(private val fragment: ThemeShowFragment) : WallpaperResultListener {
    /**
     * 获取Context上下文
     */
    override fun getContext(): Context {
        // Throws if the fragment is not attached when the listener asks for a context.
        return fragment.requireContext()
    }

    /**
     * 壁纸设置结果回调
     * 处理壁纸设置的成功或失败结果
     * @param success 壁纸设置是否成功
     */
    override fun onSetWallpaperResult(success: Boolean) {
        if (success) {
            // The event name and labels come from StringDecryptor. Only the last argument differs
            // between success and failure.
            AnalyticsEvents.trackActivityEntryDefaults(
                StringDecryptor.decrypt("yJC334yL0J6N0ZCd"),
                fragment.viewModel.currentItem.title,
                StringDecryptor.decrypt("xZ2I34ud3rij06es")
            )
            fragment.setSuccessDialog(4)
        } else {
            AnalyticsEvents.trackActivityEntryDefaults(
                StringDecryptor.decrypt("yJC334yL0J6N0ZCd"),
                fragment.viewModel.currentItem.title,
                StringDecryptor.decrypt("xZ2I34ud3ZSC3pmW")
            )
            // The empty vararg array means the decrypted message is shown with no format
            // arguments.
            ToastUtils.showLong(StringDecryptor.decrypt("xZ2I34ud3ZOy0ZeL05yH24yV"), *arrayOf<Any>())
            if (!fragment.viewModel.isRetryable()) {
                return
            }
        }
    }
}
