/*
 * Receives the downloaded cover file for WallpaperSettingHelper. A null file counts as a failed
 * download: it shows a long toast and reports false through resultCallback, while a file moves on
 * to helper.downloadTheme.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecryptor
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ImageDownloadCollector(private val helper: WallpaperSettingHelper, private val activity: FragmentActivity) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value == null) {
            ToastUtils.showLong(StringDecryptor.decrypt("yJC334yL3Ii43pCO05yH24yV"))
            helper.resultCallback?.invoke(false)
        } else {
            helper.downloadTheme(activity)
        }
    }
}
