/*
 * Adapts the wallpaper SDK's result callback to WallpaperSettingHelper. The activity serves as the
 * callback's context, success reports true through resultCallback, and failure shows a long toast
 * before reporting false. When resultCallback is null, nothing is reported.
 */
package com.quavafen.callmodule.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecryptor
import com.obraren.wallpapersdk.service.WallpaperResultCallback

class WallpaperResultListener internal constructor(private val activity: FragmentActivity, private val helper: WallpaperSettingHelper) :
    WallpaperResultCallback {
    override fun getContext(): Context {
        return activity
    }

    override fun onSetWallpaperResult(isSuccess: Boolean) {
        if (isSuccess) {
            helper.resultCallback?.invoke(true)
        } else {
            ToastUtils.showLong(StringDecryptor.decrypt("xZ2I34ud3ZOy0ZeL05yH24yV"))
            helper.resultCallback?.invoke(false)
        }
    }
}
