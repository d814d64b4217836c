/*
 * Downloads the chosen theme's media and applies it to each selected contact, storing one theme
 * copy per phone number in the ObjectBox store. Callers assign `theme` and the contacts, may
 * toggle the ringtone flag, then call downVideo and watch the status LiveData for true or false.
 * Image themes are downloaded and saved only. Video themes are also copied to two destination
 * paths and can be set as each contact's ringtone.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.FileCopyUtil
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.bucket.ToolInitializer
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppContextHolder2
import unnamed.FilePathManager
import unnamed.FileStorage

class ContactSeletViewModel : ViewModel() {

    private val repository = CallShowRepository()

    private val getThemeLiveData by lazy { MutableLiveData<List<ThemeData>>() }

    private val setThemeLiveData by lazy { MutableLiveData<Boolean>() }

    private val getContactData by lazy { MutableLiveData<Boolean>() }

    private var ringtoneEnabled = true  // 铃声开关状态，默认开
    private var contacts = ArrayList<ContactInfo>()
    /**
     * downVideo reads this, so it must be assigned first; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theme: ThemeData
    fun getContactDataLiveData() = getContactData

    fun setContacts(contactList: ArrayList<ContactInfo>) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up in downVideo's loops.
        contacts = contactList
    }

    fun getContacts() = contacts


    /**
     * Runs on the IO dispatcher and is cancelled with viewModelScope; the returned Job lets the
     * caller wait on it or cancel it.
     */
    fun downVideo() = viewModelScope.launch(Dispatchers.IO) {
        if (!theme.isVideo()) {
            repository.downThemeImage(
                theme.getVideoUrl(),
                FilePathManager.getCacheFilePath(theme.getId())
            ).collect(object : FlowCollector<File?> {
                override suspend fun emit(value: File?) {
                    // A null emission means the download produced no file, so false is posted.
                    if (value != null) {
                        for (info in getContacts()) {
                            // Each contact gets its own deep copy so records don't share one phone
                            // number; if deepCopy returns null, that contact is skipped but true
                            // is still posted.
                            theme.deepCopy()?.also {
                                it.setPhoneNumber(info.phoneNum)
                                it.setImageDownloadSuccess(true)
                                // Removes every stored record whose phone number matches, ignoring
                                // case, so the put that follows replaces the contact's theme
                                // instead of adding another record.
                                ThemeDao.themeDataBox.query()
                                    .equal(ThemeData_.phoneNumber, it.getPhoneNumber(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                    .build().remove()
                                it.setTheme(true)
                                ThemeDao.put(it)
                            }
                        }
                        // postValue is used because this runs off the main thread; it is posted
                        // once after the loop, so three contacts give three puts and one true.
                        getThemeStatusLiveData().postValue(true)
                    } else {
                        getThemeStatusLiveData().postValue(false)
                    }
                }
            })
        } else {
            repository.downThemeVideo(
                theme.getVideoUrl(),
                FilePathManager.getTempFilePath(theme.getId())
            ).collect(
                object : FlowCollector<File?> {
                    override suspend fun emit(value: File?) {
                        if (value != null) {
                            // The public copy is named from the package name, a dash and the theme
                            // title.
                            val destFilePath = FilePathManager.getSavedFilePath(
                                ToolInitializer.getApplication().getPackageName() + "-" + theme.getTitle()
                            )

                            val destSavedFilePath = FilePathManager.getPrivateFilePath(theme.getId())
                            // Both destinations are cleared first, so a stale file from an earlier
                            // apply can't remain in place.
                            FileStorage.deleteRecursive(destFilePath)
                            FileStorage.deleteRecursive(destSavedFilePath)

                            val copyResult = FileCopyUtil.copyFile(
                                FilePathManager.getTempFilePath(theme.getId()),
                                destFilePath,
                                destSavedFilePath
                            )
                            //私有文件不存在时，从缓存目录中找出路径匹配的文件重命名过去
                            val destFile = File(destSavedFilePath)
                            // This fallback runs before copyResult is checked, so it runs whether
                            // or not the copy succeeded.
                            if (!destFile.exists()) {
                                val cacheDir = File(FilePathManager.getCacheDirPath())
                                if (cacheDir.listFiles()?.isNotEmpty() == true) {
                                    cacheDir.listFiles()!!.firstOrNull{
                                        it.absolutePath.contains(destSavedFilePath)
                                    }?.renameTo(destFile)
                                }
                            }
                            if (!copyResult) {
                                getThemeStatusLiveData().postValue(false)
                                // This returns from emit before any contact is updated, leaving
                                // the stored records unchanged.
                                return
                            }
                            for (info in getContacts()) {
                                theme.deepCopy()?.also {
                                    it.setPhoneNumber(info.phoneNum)
                                    it.setVideoDownloadSuccess(true)
                                    // The ringtone flag is read only in this video branch. The
                                    // path is stored on the copy even when setting the system
                                    // ringtone fails.
                                    if (isRingtoneEnabled()) {
                                        if (!SystemUtil.setContactRingtone(
                                                AppContextHolder2.getApplication(),
                                                destFilePath,
                                                info.contactId
                                            )
                                        ) {
                                            // The toast text is decrypted at runtime and shown for
                                            // each contact whose ringtone could not be set.
                                            ToastUtils.showLong(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd05yH24yV3Iqh25mP37S11qWGxZ2I34ud"))
                                        }
                                        it.setRingtone(destFilePath)
                                    }
                                    ThemeDao.themeDataBox.query()
                                        .equal(ThemeData_.phoneNumber, it.getPhoneNumber(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                        .build().remove()
                                    it.setTheme(true)
                                    ThemeDao.put(it)
                                }
                            }
                            getThemeStatusLiveData().postValue(true)
                        } else {
                            getThemeStatusLiveData().postValue(false)
                        }
                    }
                }
            )
        }
    }

    fun setRingtoneEnabled(enabled: Boolean) {
        ringtoneEnabled = enabled
    }

    fun isRingtoneEnabled(): Boolean {
        return ringtoneEnabled
    }

    fun getThemeStatusLiveData() = setThemeLiveData

    /**
     * The removal runs on the IO dispatcher and posts nothing to the status LiveData.
     */
    fun removeSettingThemeData(themeData: ThemeData) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeSettingThemeData(themeData)
        }
    }
}
