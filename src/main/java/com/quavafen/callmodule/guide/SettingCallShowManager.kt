package com.quavafen.callmodule.guide

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FilePathManager

/**
 * Sets a theme as the call show for every caller: its video (or picture) is fetched to the place the in-call
 * screens read, and it is stored as the current theme in place of the one before.
 */
object SettingCallShowManager {

    private var theme: ThemeData? = null

    /** The theme that the next startSettingCallShow sets. */
    fun setCurrentTheme2(theme: ThemeData) {
        this.theme = theme
    }

    /** Sets the chosen theme; the callback (on the main thread) gets whether it is set. */
    fun startSettingCallShow(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        val chosen = theme
        if (chosen == null) {
            callback(false)
            return
        }
        activity.lifecycleScope.launch {
            callback(setCallShow(chosen))
        }
    }

    suspend fun setCallShow(chosen: ThemeData): Boolean = withContext(Dispatchers.IO) {
        val repository = CallShowRepository()
        val current = chosen.deepCopy()
        if (chosen.isVideo) {
            repository.downThemeVideo(chosen.videoUrl, FilePathManager.getDefaultPath()).first() ?: return@withContext false
            current.setVideoDownloadSuccess(true)
        } else {
            repository.downThemeImage(chosen.detailCoverUrl, FilePathManager.getImageDirPath()).first()
                ?: return@withContext false
            current.setImageDownloadSuccess(true)
        }
        ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme, true).build().remove()
        current.entityId = 0L
        current.phoneNumber = null
        current.setCurrentTheme(true)
        current.setTheme(true)
        ThemeDao.put(current)
        true
    }
}
