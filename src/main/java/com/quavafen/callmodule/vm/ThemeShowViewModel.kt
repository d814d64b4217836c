package com.quavafen.callmodule.vm

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraren.tool.network.ApiParams
import unnamed.NetRequestBuilder
import com.obraren.wallpapersdk.service.WallpaperResultListener
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.helper.WallpaperSettingHelper
import com.quavafen.callshow.StringDecryptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdPolicy

/**
 * The theme detail pages: the list of themes paged through (one category), the one shown, and what is done with it
 * (wallpaper, ringtone, download to the album).
 */
class ThemeShowViewModel : ViewModel() {

    private val repository = CallShowRepository()

    @get:JvmName("themeListLiveDataValue")
    private val themeListLiveData by lazy(ThemeLiveData)
    private val toastLiveData = MutableLiveData<Boolean>()

    /** What the last toast says (the toast live data tells that there is one). */
    var toastMessage: String = ""
    private val downloadStatusLiveData = MutableLiveData<Boolean>()
    private val loadedLiveData by lazy(FirstSetThemeLiveData)

    /** The themes shown, in page order. */
    val themes: MutableList<ThemeData> = mutableListOf()

    private var category: String = ""
    private var albumName: String = ""
    private var pageNumber: Int = 1
    private var lastTime: Long = 0L
    private var loading = false
    private var wallpaperTries = 0

    var classifyTitle: String = ""
    var currentPosition: Int = 0
    var downloadTask: Job? = null
    var ringtonePath: String = ""
    var wallpaperResultListener: WallpaperResultListener? = null

    private val wallpaperHelper = WallpaperSettingHelper()

    val currentItem: ThemeData
        get() = themes[currentPosition.coerceIn(0, themes.size - 1)]

    /** Sets what the page shows: the category, its title, the page the list came from and the themes. */
    fun setup(category: String, classifyTitle: String, pageNumber: Int, list: List<ThemeData>, position: Int) {
        this.category = category
        this.classifyTitle = classifyTitle
        this.albumName = classifyTitle
        this.pageNumber = pageNumber
        themes.clear()
        themes.addAll(list)
        currentPosition = position
    }

    fun category() = category
    fun albumName() = albumName
    fun currentTheme() = currentItem
    fun pageNumber() = pageNumber
    fun lastTime() = lastTime
    fun getClassifyId(): String = category
    fun getCurrentPage(): Long = pageNumber.toLong()

    fun themeListLiveData(): MutableLiveData<List<ThemeData>> = themeListLiveData
    fun getThemeListLiveData(): MutableLiveData<List<ThemeData>> = themeListLiveData
    fun getToastLiveData(): LiveData<Boolean> = toastLiveData
    fun downloadStatusLiveData(): MutableLiveData<Boolean> = downloadStatusLiveData
    fun loadedLiveData(): LiveData<Boolean> = loadedLiveData

    fun setLoaded(loaded: Boolean) {
        loadedLiveData.postValue(loaded)
    }

    fun setLoadResult(success: Boolean) {
        loading = false
        if (!success) postToast(StringDecryptor.decrypt(""))
    }

    fun finishLoading(success: Boolean) {
        setLoadResult(success)
    }

    /** Loads the category's themes (the stored page first, unless refresh). */
    fun loadData(refresh: Boolean) {
        viewModelScope.launch { getThemeList(this@ThemeShowViewModel, refresh) }
    }

    /** Asks for the next page of the category; its themes come through the theme list live data. */
    fun loadNextPage() {
        if (loading || category.isEmpty()) return
        loading = true
        pageNumber++
        lastTime = System.currentTimeMillis()
        val builder = ApiParams.newRequest(
            ApiParams.appendBaseUrl(
                if (AdPolicy.isSimpleStyle() || AdPolicy.isLiteStyle()) "tool-activity-service/api/lazyWallPaper/new/paper"
                else "tool-activity-service/api/lazyWallPaper/new/list"
            )
        ) as NetRequestBuilder
        builder.addParam(StringDecryptor.decrypt(""), category.toIntOrNull())
        builder.addParam(StringDecryptor.decrypt(""), lastTime)
        builder.addParam(StringDecryptor.decrypt(""), 18)
        builder.addParam(StringDecryptor.decrypt(""), pageNumber)
        builder.request(NextPageThemeListResponse(this))
    }

    /** Themes that came later (a next page): shown after the ones there. */
    fun appendThemes(list: List<ThemeData>) {
        loading = false
        list.filter { it !in themes }.let { themes.addAll(it) }
    }

    /** Sets the shown theme as the wallpaper (its video as a live wallpaper, else its picture). */
    fun applyWallpaper(activity: FragmentActivity) {
        wallpaperTries++
        wallpaperHelper.setResultCallback { success ->
            if (success) wallpaperTries = 0
            wallpaperResultListener?.onSetWallpaperResult(success)
        }
        wallpaperHelper.requestPermissionsAndApply(activity, viewModelScope, "", currentItem, currentItem.isVideo)
    }

    /** A failed wallpaper may be tried again, three times at most. */
    fun isRetryable(): Boolean = wallpaperTries < 3

    /** Fetches the shown theme's sound to path, for the ringtone; the callback gets whether it is there. */
    fun downloadRingtone(path: String, callback: (Boolean) -> Unit) {
        val theme = currentItem
        downloadTask = viewModelScope.launch {
            repository.downThemeVideo(theme.videoUrl, path).collect { file ->
                ringtonePath = file?.absolutePath ?: ""
                callback(file != null)
            }
        }
    }

    /** Saves the shown theme's video to the album. */
    fun downloadInAlbum(activity: FragmentActivity) {
        downloadTask = viewModelScope.launch { downloadVideoInAlbum(this@ThemeShowViewModel, activity) }
    }

    fun postToast(message: String) {
        toastMessage = message
        toastLiveData.postValue(true)
    }

    companion object {
        @JvmStatic
        fun repositoryOf(model: ThemeShowViewModel): CallShowRepository = model.repository
    }
}
