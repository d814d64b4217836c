/*
 * Loads pages of wallpaper themes from one of two endpoints, picked by the AdPolicy style, and
 * publishes them through LiveData. loadThemeList fills themeLiveData. On the first run, tracked by
 * a boolean in MmkvStore, it goes through the companion's requestThemeList, and any list that
 * callback receives is placed ahead of the fetched page; on later runs it calls
 * loadOldPeopleThemeData directly. loadNextPageThemeList appends further pages to the companion's
 * shared lists and reports on the next-page LiveData whether more can follow. Each response body
 * is decrypted with EncodeUtils, URL-decoded and parsed into ThemeList with fastjson on the IO
 * dispatcher.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.base.live.Live
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdPolicy
import unnamed.FilePathManager
import unnamed.NetRequestBuilder
import java.net.URLDecoder

class ThemeListViewModel : ViewModel() {

    private val ret: MutableList<ThemeData> = ArrayList()
    private var pageIndex: Int = 0 //分类Id
    private var likeLoading: Boolean = false
    /**
     * Set before a next-page request and cleared on failure or after parsing, so a second call
     * made while a page is in flight returns at once.
     */
    private var loadingNextPage: Boolean = false
    private var currentPage: Int = 0
    private val themeLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    private val nextThemeLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    private val themeLiveData = MutableLiveData<List<ThemeData>>()
    /**
     * Read-only view of the same object that loadOldPeopleThemeData posts to, handed out by
     * getThemeListLiveData.
     */
    private val themeListLiveData = themeLiveData as LiveData<List<ThemeData>>
    private var nextPageNumber: Int = 1
    private var sortType: Int = 1
    /**
     * Becomes false once a next page returns one item or fewer; after that, loadNextPageThemeList
     * sends no more requests.
     */
    private var isRefresh = true
    /**
     * Page number that loadOldPeopleThemeData requests; it is advanced to the response's currPage
     * + 1 after each successful load.
     */
    private var listPage = 1
    private val newPeopleLive = Live<Triple<Int, String, String>>()

    /**
     * Held once per process, so every ThemeListViewModel instance reads and appends to the same
     * lists and counters.
     */
    companion object ThemeCache {
        @JvmField
        val prefKey: String =
            StringDecryptor.decrypt("")

        // Grows with each successful next-page load and is never cleared in this class.
        @JvmField var wallpaperThemes: MutableList<ThemeData> = mutableListOf()

        private var newPeopleThemes: MutableList<ThemeData> = mutableListOf()

        private val cachedThemes: MutableList<ThemeData> = mutableListOf()
        private val themeAdCache: MutableMap<Any, Any?> = mutableMapOf()
        // Serves as the page number for next-page requests and is incremented before each one, so
        // with the default of 1 the first call asks for page 2.
        @JvmField var categoryId: Int = 1
        // Copied from the category id in loadThemeList and sent as a string in the notifyNewPeople
        // triple.
        private var newPeopleStartIndex: Int = 1

        @JvmStatic
        fun requestThemeList(
            mViewModel: ThemeListViewModel,
            loadThemeAction: (List<ThemeData>) -> Unit,
        ) {
            // Uses the "paper" endpoint when the style is simple or lite, and the "list" endpoint
            // otherwise; the two other request builders in this class make the same choice.
            val builder = ApiParams.newRequest(
                ApiParams.appendBaseUrl(
                    if (AdPolicy.isSimpleStyle() ||
                        AdPolicy.isLiteStyle()
                    ) "tool-activity-service/api/lazyWallPaper/new/paper"
                    else "tool-activity-service/api/lazyWallPaper/new/list"
                )
            ) as NetRequestBuilder
            builder.addParam(StringDecryptor.decrypt(""), mViewModel.pageIndex)
            builder.addParam(StringDecryptor.decrypt(""), true)
            builder.addParam(StringDecryptor.decrypt(""), 1)
            builder.addParam(StringDecryptor.decrypt(""), 3)
            builder.addParam(StringDecryptor.decrypt(""), mViewModel.sortType)
            builder.addParam(StringDecryptor.decrypt(""), 1)
            // The response object gets loadThemeAction as its callback; loadThemeList passes a
            // lambda that starts the category load with the received list.
            builder.request(ThemeListResponse(loadThemeAction))
        }

        fun getNewPeopleThemes(): MutableList<ThemeData> = newPeopleThemes

        fun getCachedThemes(): MutableList<ThemeData> {
            return cachedThemes
        }

        fun getCategoryId(): Int {
            return categoryId
        }

        fun setCategoryId(categoryId: Int) {
            ThemeListViewModel.categoryId = categoryId
        }

        fun getWallpaperThemes(): MutableList<ThemeData> {
            return wallpaperThemes
        }
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    /**
     * @param pageIndex 分类Id
     */
    fun loadThemeList(pageIndex: Int, listPage: Int = -1) {
        // Defaults to true, so the first call in a fresh install takes the requestThemeList
        // branch. Writing false right after means every later call skips it.
        val spValue = MmkvStore.getBoolean(prefKey, true)
        this.pageIndex = pageIndex
        // -1 means "keep the stored page". Any other value restarts the category at that page.
        if (listPage != -1) {
            this.listPage = listPage
        }
        newPeopleStartIndex = pageIndex
        if (spValue) {
            MmkvStore.putBoolean(prefKey, false)
            StringDecryptor.decrypt("")
            viewModelScope.launch(Dispatchers.IO) {
                requestThemeList(this@ThemeListViewModel) {
                    loadOldPeopleThemeData(pageIndex, it)
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                loadOldPeopleThemeData(pageIndex)
            }
        }
    }

    /**
     * The returned Job lets callers cancel or wait for the launch. The network callback runs
     * separately and is not tied to this Job.
     */
    fun loadNextPageThemeList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            currentPage = getPageIndex()
            if (isLoadingNextPage())
                return@launch
            // Once a previous page came back with one item or fewer, the call only posts false and
            // shows a toast, without a request.
            if (!isRefresh) {
                getNextThemeLiveData().postValue(false)
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@launch
            }
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            setLoadingNextPage(true)
            val builder = ApiParams.newRequest(
                ApiParams.appendBaseUrl(
                    if (!AdPolicy.isSimpleStyle() && !AdPolicy.isLiteStyle()) {
                        "tool-activity-service/api/lazyWallPaper/new/list"
                    } else {
                        "tool-activity-service/api/lazyWallPaper/new/paper"
                    }
                )
            ) as NetRequestBuilder
            builder.addParam(StringDecryptor.decrypt(""), currentPage)
            builder.addParam(StringDecryptor.decrypt(""), false)
            val pageKey = StringDecryptor.decrypt("")
            // The counter is increased before the request and a failure does not decrease it. Two
            // failed calls in a row therefore skip a page number.
            setCategoryId(getCategoryId() + 1)
            builder.addParam(pageKey, getCategoryId())
            builder.addParam(StringDecryptor.decrypt(""), 18)
            builder.addParam(StringDecryptor.decrypt(""), 1)
            builder.request(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    setLoadingNextPage(false)
                    getNextThemeLiveData().postValue(false)
                }

                override fun onSuccess(t: Any?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val list =
                            JSON.parseObject(
                                URLDecoder.decode(
                                    EncodeUtils.decryptByPublic(t.toString()),
                                    StringDecryptor.decrypt("")
                                ),
                                ThemeList::class.java
                            )
                        if (list != null) {
                            // For example, a page of 1 item sets this to false, while a page of 2
                            // or more keeps loading enabled.
                            isRefresh = !list.list.isNullOrEmpty() && list.list.size > 1
                            val idx =
                                if (list.list.size <= 18) list.list.size else 18
                            if (isRefresh) {
                                val standardStyle =
                                    !AdPolicy.isSimpleStyle() && !AdPolicy.isLiteStyle()
                                if (standardStyle) {
                                    list.list.subList(0, idx).also { items ->
                                        // items at index 5 and at every sixth position become type 6
                                        items.forEachIndexed { i, themeData ->
                                            val position = i + 1
                                            // With 18 items, indices 5, 11 and 17 (positions 6,
                                            // 12, 18) are marked. With 7 items, only index 5 is
                                            // marked.
                                            if (i.rem(5) == 0 && i == 5) {
                                                themeData.type = 6
                                            } else if (position.rem(6) == 0) {
                                                themeData.type = 6
                                            }
                                        }
                                    }.let {
                                        newPeopleThemes.addAll(it)
                                        wallpaperThemes.addAll(it)
                                    }
                                } else {
                                    newPeopleThemes.addAll(list.list)
                                    wallpaperThemes.addAll(list.list)
                                }
                            }
                        }
                        // Clears the loading flag and posts true only if a list parsed with more
                        // than one item. A null parse posts false, which lets the UI stop its
                        // load-more state.
                        withContext(Dispatchers.Main) {
                            setLoadingNextPage(false)
                            getNextThemeLiveData().postValue(
                                list != null && list.list.size > 1 && isRefresh
                            )
                        }
                    }
                }
            })
        }
    }

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    fun setListPage(i: Int) {
        listPage = i
    }

    fun notifyNewPeople() {
        // Emits only while the NEW_PEOPLE flag, which defaults to true, is still set and at least
        // one next page has filled newPeopleThemes.
        if (MmkvStore.getBoolean("NEW_PEOPLE", true) && newPeopleThemes.isNotEmpty()) {
            newPeopleLive.setValue(
                Triple(0, newPeopleStartIndex.toString(), StringDecryptor.decrypt(""))
            )
        }
    }

    fun isLoadingNextPage(): Boolean {
        return loadingNextPage
    }

    fun getNextPageNumber(): Int {
        return nextPageNumber
    }

    fun getThemeListLiveData(): LiveData<List<ThemeData>> {
        return themeListLiveData
    }

    fun setLoadingNextPage(loadingNextPage: Boolean) {
        this.loadingNextPage = loadingNextPage
    }

    /**
     * likeLoading drops calls that arrive while a read is running. The shared list in
     * FilePathManager is cleared and then refilled, so a reader in between can see it empty.
     */
    fun loadLikeThemeList(): Job = viewModelScope.launch(Dispatchers.IO) {

        if (likeLoading) return@launch
        likeLoading = true

        val data = ThemeDao.getLikeThemeList()

        FilePathManager.getThemeList().clear()
        FilePathManager.getThemeList().addAll(data)

        likeLoading = false
    }

    /**
     * The LiveData is created on first access. After that, the same instance is returned to
     * observers and to the loaders that post to it.
     */
    fun getNextThemeLiveData(): MutableLiveData<Boolean> {
        return nextThemeLiveDataLazy.value
    }

    fun setNextPageNumber(number: Int) {
        nextPageNumber = number
    }

    /**
     * resultList begins with cacheList, so a failed request still posts the cached items. With the
     * default empty list, a failure posts an empty list.
     */
    private fun loadOldPeopleThemeData(categoryId: Int, cacheList: List<ThemeData> = ArrayList()) {
        val resultList: MutableList<ThemeData> = ArrayList()
        resultList.addAll(cacheList)
        // Captures the id at call time so that, after a response, pageIndex is reset to the
        // category this request was made for.
        val cacheId = categoryId
        val builder = ApiParams.newRequest(
            ApiParams.appendBaseUrl(
                if (!AdPolicy.isSimpleStyle() && !AdPolicy.isLiteStyle()) {
                    "tool-activity-service/api/lazyWallPaper/new/list"
                } else {
                    "tool-activity-service/api/lazyWallPaper/new/paper"
                }
            )
        ) as NetRequestBuilder
        builder.addParam(StringDecryptor.decrypt(""), pageIndex)
        builder.addParam(StringDecryptor.decrypt(""), false)
        builder.addParam(StringDecryptor.decrypt(""), listPage)
        builder.addParam(StringDecryptor.decrypt(""), 18)
        builder.addParam(StringDecryptor.decrypt(""), sortType)
        builder.addParam(StringDecryptor.decrypt(""), 1)
        builder.request(object : IResponse<Any> {
            override fun onFailure(code: String?, msg: String?) {
                themeLiveData.postValue(resultList)
            }

            override fun onSuccess(t: Any?) {
                viewModelScope.launch(Dispatchers.IO) {
                    val list =
                        JSON.parseObject(
                            URLDecoder.decode(
                                EncodeUtils.decryptByPublic(t.toString()),
                                StringDecryptor.decrypt("")
                            ),
                            ThemeList::class.java
                        )
                    // A null parse posts nothing and leaves the paging state unchanged.
                    if (list != null) {
                        if (list.list.isEmpty()) {
                            list.hasNext = false
                            themeLiveData.postValue(resultList)
                        } else {
                            resultList.addAll(list.list)
                            themeLiveData.postValue(resultList)
                        }
                        setPageIndex(cacheId)
                        // For example, a response with currPage 2 makes the next default
                        // loadThemeList request page 3.
                        setListPage(list.currPage + 1)
                    }
                }
            }
        })
    }
}
