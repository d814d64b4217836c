package com.quavafen.callmodule.data.repository

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.net.URL

/**
 * Fetches the files of a theme (its video or its picture) to a local path, and removes a theme that was set.
 */
class CallShowRepository {

    /** Emits the saved file, or null when the video can't be had. */
    fun downThemeVideo(url: String?, path: String): Flow<File?> = download(url, path)

    /** Emits the saved file, or null when the picture can't be had. */
    fun downThemeImage(url: String?, path: String): Flow<File?> = download(url, path)

    fun removeSettingThemeData(themeData: ThemeData) {
        if (themeData.entityId != 0L) {
            ThemeDao.themeDataBox.remove(themeData.entityId)
        }
    }

    private fun download(url: String?, path: String): Flow<File?> = flow {
        emit(save(url, path))
    }.flowOn(Dispatchers.IO)

    private fun save(url: String?, path: String): File? {
        if (url.isNullOrEmpty()) return null
        val target = File(path)
        val part = File("$path.part")
        return try {
            target.parentFile?.mkdirs()
            val source = File(url)
            if (source.isFile) {
                source.copyTo(part, overwrite = true)
            } else {
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            }
            if (part.renameTo(target)) target else null
        } catch (e: Exception) {
            part.delete()
            null
        }
    }
}
