/*
 * Receives the downloaded video file. Null reports false through the helper's resultCallback, and
 * any file starts helper.triggerApply with the activity.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class VideoDownloadCollector(private val helper: WallpaperSettingHelper, private val activity: FragmentActivity) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value == null) {
            helper.resultCallback?.invoke(false)
        } else {
            helper.triggerApply(activity)
        }
    }
}
