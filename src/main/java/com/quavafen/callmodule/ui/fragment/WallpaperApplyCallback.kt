/*
 * Wallpaper callback that, on apply, starts VideoWallpaperService with the fragment's context,
 * then returns RESULT_OK to the given activity and finishes it.
 */
package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import unnamed.WallpaperHelper

/**
 * 壁纸应用回调处理类
 * 处理壁纸应用的结果回调
 */
class WallpaperApplyCallback(private val fragment: ThemeShowFragment) : WallpaperHelper.WallpaperCallback {
    /**
     * 壁纸应用成功回调
     * 更新Activity结果状态并关闭Activity
     * @param activity 目标Activity实例，可以为null
     */
    override fun onActionApply(activity: Activity?) {
        // requireContext throws if the fragment is detached. A null activity skips setting the
        // result and finishing, but the service still starts.
        VideoWallpaperService.start(fragment.requireContext())
        // 向Activity返回结果，状态码为RESULT_OK
        activity?.setResult(Activity.RESULT_OK)
        // 关闭当前Activity
        activity?.finish()
    }

    override fun onError(msg: String?) {

    }
}
