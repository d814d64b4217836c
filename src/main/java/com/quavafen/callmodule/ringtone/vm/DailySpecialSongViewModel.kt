/*
 * Loads a ringtone theme list and publishes it through LiveData, fetching from RingtoneRepository
 * only when no fetch was stored since today's start. Otherwise it rebuilds the list from the
 * cached response. ThemeListCallback writes the raw response and the fetch time back through
 * saveResponse and saveLastUpdateTime. Both values are persisted via Preference, so the cache
 * outlives this ViewModel.
 */
package com.quavafen.callmodule.ringtone.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.Preference
import callshow.common.util.ext.startOfDayMillis
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RingtoneRepository
import java.net.URLDecoder
import java.util.Calendar
import java.util.Random

class DailySpecialSongViewModel : ViewModel() {
    /**
     * The backing mutable LiveData is written from IO threads, hence postValue. It is exposed
     * read-only via ringtoneList.
     */
    private val ringtoneListData = MutableLiveData<List<ThemeData>>()

    private val ringtoneList: LiveData<List<ThemeData>> = ringtoneListData

    /**
     * Epoch millis of the last successful fetch, persisted. The default of 0 makes the first call
     * fetch.
     */
    private var lastUpdateTime: Long by Preference(StringDecryptor.decrypt(""), 0L)

    /**
     * Holds the raw encrypted response text as received. It is decrypted and URL-decoded each time
     * it is read back.
     */
    @get:JvmName("cachedResponseValue")
    private var cachedResponse: String by Preference(StringDecryptor.decrypt(""), "")


    fun getRingtoneList(): LiveData<List<ThemeData>> {
        return ringtoneList
    }

    /**
     * 根据分类获取铃声列表
     * @param categoryId 分类id
     */
    fun loadRingtones(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {


            // 今天还未更新过则重新请求，否则使用缓存
            if (readLastUpdateTime() < startOfDayMillis(Calendar.getInstance())) {
                // 判断是否是-1 如果是 则需要先查询分组
                //需要根据分组id查询分组下的铃声列表
                if (categoryId == -1) {
                    //默认获取第一个分组
                    viewModelScope.launch(Dispatchers.IO) {
                        // The first returned category's id is used. If no categories come back, an
                        // empty list is posted.
                        RingtoneRepository.fetchCategories(12, CategoryCallback { categories ->
                            if (categories.isNotEmpty()) {
                                //获取第一个分组的铃声列表
                                loadThemes(categories[0].id)
                            } else {
                                getRingtoneListData().postValue(ArrayList())
                            }
                        })
                    }
                } else {
                    loadThemes(categoryId)
                }


            } else {
                // With no cached text there is nothing to parse, so an empty list is posted.
                if (TextUtils.isEmpty(getCachedResponse())){
                    getRingtoneListData().postValue(ArrayList())
                }else{
                    val themeList: ThemeList = JSON.parseObject(
                        URLDecoder.decode(EncodeUtils.decryptByPublic(getCachedResponse()), StringDecryptor.decrypt("")), ThemeList::class.java
                    )

                    // Cached themes get a fresh random ringtoneHot on every load, the same way
                    // ThemeListCallback sets it.
                    getRingtoneListData().postValue(
                        themeList.list.map {
                            it.apply {
                                ringtoneHot = Random().nextInt(60) + 30
                            }
                        })
                }

            }


        }
    }

    private fun getCachedResponse(): String {
        return cachedResponse
    }

    internal fun getRingtoneListData(): MutableLiveData<List<ThemeData>> {
        return ringtoneListData
    }

    private fun loadThemes(categoryId: Int) {
        RingtoneRepository.fetchThemes(categoryId, false, 1, 5, 10, 12, ThemeListCallback(this))
    }


    internal fun saveLastUpdateTime(time: Long) {
        lastUpdateTime = time
    }

    private fun readLastUpdateTime(): Long {
        return lastUpdateTime
    }

    internal fun saveResponse(response: String) {
        cachedResponse = response
    }

}
