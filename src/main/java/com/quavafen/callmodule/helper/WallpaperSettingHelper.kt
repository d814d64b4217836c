/*
 * Asks for two runtime permissions through PermissionX, then starts a download on an IO coroutine
 * for the file named by the selected theme's title. requestPermissionsAndApply stores themeData
 * first, and every later step reads it with !!, so that call must come before the others. A
 * WallpaperDownloadListener receives this helper. triggerApply goes through WallpaperHelper, and
 * its callback ends the activity. downloadTheme streams the saved picture into WallpaperManager.
 * Outcomes reach the caller through resultCallback or the activity result.
 */
package com.quavafen.callmodule.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callshow.StringDecryptor
import com.obraren.wallpapersdk.service.VideoWallpaperService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.FilePathManager
import unnamed.WallpaperHelper

/**
 * 动态壁纸设置工具类
 * 申请文件读取权限，下载模板壁纸并应用
 */
class WallpaperSettingHelper {

    // 结果回调
    internal var resultCallback: ((Boolean) -> Unit)? = null

    internal val callShowRepository: CallShowRepository = CallShowRepository()

    /**
     * Both entries go into a single PermissionX request.
     */
    private val permissions = listOf(
        StringDecryptor.decrypt("TF1SSllaXB5DU19eX0tFWldeHWF/emJ9aXZgZHZkY3J6Z2Vnd2JycWg="),
        StringDecryptor.decrypt("TF1SSllaXB5DU19eX0tFWldeHWRocnJnc2tsdWF4bH9pa2J8anF0cw==")
    )

    // 当前选中的模板
    internal var themeData: ThemeData? = null

    // 是否立即应用
    internal var autoApply: Boolean = false

    /**
     * 请求权限并应用壁纸
     */
    fun requestPermissionsAndApply(
        activity: FragmentActivity,
        lifecycleScope: CoroutineScope,
        themePub: String,
        themeData: ThemeData,
        autoApply: Boolean
    ) {
        // Saved before the request because startDownload, applyWallpaper and downloadTheme run
        // later from callbacks and assume themeData is non-null.
        this.themeData = themeData
        this.autoApply = autoApply

        val permissionList = permissions
        com.permissionx.guolindev.PermissionX.init(activity)
            .permissions(permissionList)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Runs only when every permission is granted. A partial grant takes the else
                    // branch.
                    downWallpaper(activity, lifecycleScope)
                } else {
                    // Any denial shows a long toast and reports false.
                    ToastUtils.showLong(StringDecryptor.decrypt("xZyB3r+g3Yyz04Cr07qe1aWz2q+914uH0aeQ2JyTyLmp0LWO"))
                    resultCallback?.invoke(false)
                }
            }
    }

    /**
     * 下载壁纸
     */
    private fun downWallpaper(
        activity: FragmentActivity,
        lifecycleScope: CoroutineScope
    ) {
        // The download starts off the main thread, inside the caller's scope.
        lifecycleScope.launch(Dispatchers.IO) {
            startDownload(activity)
        }
    }

    private fun startDownload(activity: FragmentActivity) {
        // The target path comes from the theme title. The listener gets this helper, so it can
        // reach its internal members.
        EventTracker.downloadFile(
            FilePathManager.getPicturesFilePath(themeData!!.title),
            1,
            WallpaperDownloadListener(activity, this)
        )
    }

    private fun applyWallpaper(activity: FragmentActivity) {
        // Reads the cache image path, not the pictures path that downloadTheme uses for the same
        // title.
        WallpaperHelper.setWallpaper(
            FilePathManager.getCacheImagePath(themeData!!.title),
            false,
            activity,
            1000,
            WallpaperApplyCallback(),
            1
        )
    }

    /**
     * Declared inner so onError can reach the helper's resultCallback.
     */
    inner class WallpaperApplyCallback(): WallpaperHelper.WallpaperCallback {
        override fun onActionApply(activity: Activity?) {
            VideoWallpaperService.applyWallpaper(activity)
            // 返回结果
            activity!!.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onError(message: String?) {
            // The message is dropped, and only false is reported.
            resultCallback?.invoke(false)
        }

    }

    /**
     * 设置结果回调
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        // This writes the same property that the internal field exposes, so the last assignment
        // wins.
        resultCallback = callback
    }

    /**
     * 获取结果回调
     */
    fun getResultCallback(): ((Boolean) -> Unit)? {
        return resultCallback
    }

    /** The theme's video is fetched: apply it as the live wallpaper. */
    internal fun triggerApply(activity: FragmentActivity) {
        applyWallpaper(activity)
    }

    /** The theme's picture is fetched: set it as the wallpaper, add it to the gallery, and tell the result. */
    internal fun downloadTheme(activity: FragmentActivity) {
        val path = FilePathManager.getPicturesFilePath(themeData!!.title)
        val success = try {
            // use closes the stream even if setStream throws. Any exception turns into false.
            java.io.FileInputStream(path).use { android.app.WallpaperManager.getInstance(activity).setStream(it) }
            true
        } catch (e: Exception) {
            false
        }
        // Only on success is the path passed to EventTracker.downloadFile again, with no listener.
        if (success) EventTracker.downloadFile(path, 1, null)
        // Each call reports exactly once, with true or false.
        resultCallback?.invoke(success)
    }
}
