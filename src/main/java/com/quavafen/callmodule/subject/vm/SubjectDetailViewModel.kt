/*
 * Loads paged theme lists for a category and shows a scene ad at most once per process.
 * getDataList runs SubjectApi.fetchThemes on the IO dispatcher, decrypts and URL-decodes the
 * reply, parses it into ThemeList and posts its items to themeList, then takes currentPage from
 * the server. loadAd builds an AdWorker whose load callback shows the ad on the given activity.
 * onCleared destroys whichever worker is still held.
 */
package com.quavafen.callmodule.subject.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.quavafen.callmodule.util.AdLoader2
import unnamed.EventTracker
import unnamed.RingtoneRepository as SubjectApi

class SubjectDetailViewModel : ViewModel() {

    private val mutableThemeList = MutableLiveData<List<ThemeData>>()
    val themeList: LiveData<List<ThemeData>>
        get() = mutableThemeList

    private val mutableEmptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean>
        get() = mutableEmptyState

    private var adWorker: AdWorker? = null

    /**
     * Starts at 0, so the first request asks for page 1; each successful reply overwrites it with
     * the server's currPage.
     */
    var currentPage: Int = 0
        private set


    /**
     * 获取数据列表
     * @param categoryId 列表ID
     * @param page 当前页码，-1 表示保持不变
     */
    fun getDataList(categoryId: Int, page: Int = -1) {
        // -1 keeps the current value: after a reply with currPage 2, getDataList(7) requests page
        // 3, while getDataList(7, 0) requests page 1 again.
        if (page != -1) {
            currentPage = page
        }
        viewModelScope.launch(Dispatchers.IO) {
            SubjectApi.fetchThemes(categoryId, false, currentPage + 1,
                2, 18, 13, object : IResponse<Any> {

                    override fun onSuccess(reponse: Any?) {
                        // A null reply posts an empty list and leaves emptyState unchanged.
                        if (reponse == null) {
                            mutableThemeList.postValue(arrayListOf())
                        } else {
                            // The body is decrypted with EncodeUtils and then URL-decoded before
                            // fastjson parses it into ThemeList.
                            val jsonStr = EncodeUtils.decryptByPublic(reponse.toString())
                            val themeList = JSON.parseObject(
                                URLDecoder.decode(
                                    jsonStr, StringDecryptor.decrypt("eGdwFQ4=")
                                ), ThemeList::class.java
                            )
                            currentPage = themeList.currPage
                            if (themeList.list.isEmpty()) {
                                mutableEmptyState.postValue(false)
                            }
                            mutableThemeList.postValue(themeList.list)
                        }
                    }

                    // Failures also post an empty list, so themeList alone does not tell an error
                    // apart from an empty page.
                    override fun onFailure(code: String?, msg: String?) {
                        mutableThemeList.postValue(arrayListOf())
                    }
                })

        }
    }

    fun loadAd(activity: Activity) {
        // adRequested lives in the companion object and is shared by every instance, so only the
        // first loadAd call in the process builds an ad; later calls return at once.
        if (adRequested.not()) {
            return
        }
        adRequested = false
        adWorker?.destroy()
        adWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(StringDecryptor.decrypt("FQMGCgE=")), null,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    adWorker?.also {
                        // The activity may have closed while the ad was loading, so it is checked
                        // again before show.
                        if (EventTracker.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }
            })
        // When isAdAllowed() is false the worker is created but never loaded, and it waits for
        // onCleared to destroy it.
        adWorker?.also {
            if (EventTracker.isAdAllowed()) {
                it.load()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        adWorker?.destroy()
    }

    companion object {
        private var adRequested = true
    }
}
