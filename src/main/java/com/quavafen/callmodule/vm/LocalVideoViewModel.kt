/*
 * Copies a locally picked video into the ringtone and theme locations, stores it as a theme in
 * ObjectBox and reports success or failure through LiveData. setLocalContactTheme gives the video
 * to each chosen contact, replacing that contact's existing row, and can set the contact's
 * ringtone. setLocalCurrentTheme makes the video the single current theme. Both run on the IO
 * dispatcher inside viewModelScope, so results arrive through postValue. Only video themes are
 * handled; for other data nothing is posted.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.FileCopyUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.bucket.ToolInitializer
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextHolder2
import unnamed.FilePathManager
import unnamed.FileStorage
import unnamed.KvStore

class LocalVideoViewModel : ViewModel() {

    /**
     * Created on first access; receives true once every chosen contact got the theme, and false
     * when the copy failed or the contact list was empty.
     */
    private val themeContactLazy by lazy { MutableLiveData<Boolean>() }
    fun getThemeContactLiveData(): MutableLiveData<Boolean> {
        return themeContactLazy
    }

    /**
     * Receives true after the video became the current theme, and false when the copy failed.
     */
    private val themeCurrentContactLazy by lazy { MutableLiveData<Boolean>() }
    fun getThemeCurrentContactLiveData(): MutableLiveData<Boolean> {
        return themeCurrentContactLazy
    }


    // 从本地选择视频
    private fun setLocalContactTheme(
            data: ThemeData,
            contactInfos: List<ContactInfo>,
            ring: Boolean = true
    ) {
        // Runs off the main thread, which is why LiveData is updated with postValue and not
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (data.isVideo) {
                //异步将选择的视频执行复制逻辑
                val filePath = data.path
                // Extra copy into the cache directory, named from a fixed prefix, the theme id and
                // a fixed suffix; its result is not checked.
                val targetFilePath = FilePathManager.getCacheDirPath() +
                        File.separator + StringDecryptor.decrypt("YVxVWVpwV15HV05HYlBTXl1mWlJIXGFRQlt5RVdfQmw=") + data.id + StringDecryptor.decrypt("A15GDA==")
                FileUtils.copy(filePath, targetFilePath)

                val ringFilePath = FilePathManager.getSavedFilePath(ToolInitializer.getApplication().packageName + "-" + data.title)
                val themeFilePath = FilePathManager.getPrivateFilePath(data.id)

                // Both destinations are cleared first, so copyFile writes into empty paths.
                FileStorage.deleteRecursive(ringFilePath)
                FileStorage.deleteRecursive(themeFilePath)
                // Only this result decides success; the cache copy above and the rename below do
                // not change it.
                var copy = FileCopyUtil.copyFile(data.path, ringFilePath, themeFilePath)
                val toFile = File(themeFilePath)
                // Fallback: if the theme file is missing, a cache-directory entry whose absolute
                // path contains themeFilePath is renamed to it.
                if (!toFile.exists()) {
                    File(FilePathManager.getCacheDirPath()).listFiles().find { it.absolutePath.contains(themeFilePath) }
                            ?.renameTo(toFile)

                }

                if (!copy) {
                    themeContactLazy.postValue(false)
                } else {
                    if (contactInfos.isNotEmpty()) {
                        contactInfos.forEach { contactInfo ->
                            val newThemeData = data.clone().apply {
                                // An id of 0 makes ObjectBox insert a new row on put, so each
                                // contact gets its own entity.
                                entityId = 0L
                                phoneNumber = contactInfo.phoneNum
                                videoDownloadSuccess = true
                            }

                            // When ring is true, a failed ringtone assignment only shows a toast;
                            // the ringtone path is still stored and the theme is still saved.
                            if (ring) {
                                //设置来电铃声
                                if (!SystemUtil.setContactRingtone(AppContextHolder2.getApplication(), ringFilePath, contactInfo.contactId)) {
                                    ToastUtils.showLong(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd05yH24yV3Iqh25mP37S11qWGxZ2I34ud"))
                                }
                                newThemeData.ringtone = ringFilePath
                            }
                            //防止重复
                            ThemeDao.themeDataBox.query().equal(ThemeData_.phoneNumber, newThemeData.phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
                                    .remove()
                            // The query above removed every row with this phone number, compared
                            // case-insensitively, so each contact keeps one theme row.
                            newThemeData.theme = true
                            ThemeDao.put(newThemeData)
                        }

                        themeContactLazy.postValue(true)
                    } else {
                        // An empty contact list posts false even though the files were already
                        // copied.
                        themeContactLazy.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Makes the picked video the app-wide current theme instead of a per-contact one.
     */
    private fun setLocalCurrentTheme(
            data: ThemeData,
            ring: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (data.isVideo) {
                val filePath = data.path
                FileUtils.copy(filePath, FilePathManager.getSharedFilePath(data.title))
                val ringFilePath = FilePathManager.registerFilePath(ToolInitializer.getApplication().packageName + "-" + data.title)
                val themeFilePath = FilePathManager.getDefaultPath()

                FileStorage.deleteRecursive(ringFilePath)
                FileStorage.deleteRecursive(themeFilePath)
                var copy = FileCopyUtil.copyFile(data.path, ringFilePath, themeFilePath)
                val toFile = File(themeFilePath)
                if (!toFile.exists()) {
                    File(FilePathManager.getCacheDirPath()).listFiles().find { it.absolutePath.contains(themeFilePath) }
                            ?.renameTo(toFile)
                }

                if (!copy) {
                    themeCurrentContactLazy.postValue(false)
                } else {
                    // 更新数据库
                    var newThemeData: ThemeData = data
                    // newThemeData refers to the same object as data, so the caller's instance is
                    // changed and then stored.
                    newThemeData.apply {
                        if (ring) {
                            ringtone = ringFilePath
                            // Also keeps the title in the key-value store under a fixed key.
                            KvStore.encodeString(StringDecryptor.decrypt("TkZESlNdTGJaWEp9V1VT"), data.title)
                        }
                    }
                    //防止重复
                    ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme, true).build()
                            .remove().apply {
                                // Runs after every entity flagged isCurrentTheme was removed, so
                                // the put leaves this one as the only current theme.
                                newThemeData.currentTheme = true
                                newThemeData.theme = true
                                newThemeData.videoDownloadSuccess = true
                                ThemeDao.put(newThemeData)
                            }
                    themeCurrentContactLazy.postValue(true)
                }
            }
        }
    }
}
