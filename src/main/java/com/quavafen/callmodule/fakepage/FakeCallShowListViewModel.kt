/*
 * A ViewModel that loads theme categories and paged theme lists from a ThemeDataRepository in
 * viewModelScope coroutines and publishes them through two LiveData streams. Every category
 * request posts to one category stream and every list request to one theme stream, so observers
 * cannot tell which request produced a value. List requests build a ThemeRequestData from the
 * caller's category and current page value, cast the reply to ThemeList, pass currPage + 1 to
 * updatePage, then post the list. Any exception in a list request posts an empty list instead.
 */
package com.quavafen.callmodule.fakepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.repository.ThemeDataRepository
import com.quavafen.callmodule.repository.ThemeRequestData
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FakeCallShowListViewModel : ViewModel() {

    /**
     * Because failures post an empty list, an empty value here can mean either an error or an
     * empty page.
     */
    private val themeDataLiveData = MutableLiveData<List<ThemeData>>()
    private val categoryLiveData = MutableLiveData<List<CategoryBean>>()

    /**
     * A single instance per ViewModel, also handed out by getRepository.
     */
    private val repository = ThemeDataRepository()

    /**
     * 请求主题分类
     */
    fun requestCategory() {
        viewModelScope.launch {
            val categoryList = repository.oOOoo00(1)
            // postValue delivers on the main thread later, so if several posts land before
            // dispatch, observers see only the latest.
            categoryLiveData.postValue(categoryList)
        }
    }

    /**
     * 请求主题数据。
     * @param categoryId
     * @param pageNum
     */
    fun requestThemeDataList(categoryId: Int, pageNum: Ref.IntRef) {
        viewModelScope.launch {
            // For example, categoryId 5 with pageNum.element 3 gives ThemeRequestData(5, false, 3,
            // 10, 1, 2).
            val params = ThemeRequestData(categoryId, false, pageNum.element, 10, 1, 2)
            try {
                // A reply that is not a ThemeList makes the cast throw, which the catch below
                // turns into an empty list.
                val themeList = repository.oo0oo000(params) as ThemeList
                // A reply with currPage 2 passes 3.
                updatePage(themeList.currPage + 1);
                themeDataLiveData.postValue(themeList.list)
            } catch (e: Exception) {
                themeDataLiveData.postValue(ArrayList())
            }
        }
    }

    /**
     * 请求实物主题分类
     */
    fun requestRealPageCategory() {
        viewModelScope.launch {
            val categoryList = repository.ooOOo0O(1)
            categoryLiveData.postValue(categoryList)
        }
    }

    /**
     * 请求实物主题数据。
     * @param categoryId
     * @param pageNum
     */
    fun requestRealThemeDataList(categoryId: Int, pageNum: Ref.IntRef) {
        viewModelScope.launch {
            // Same arguments as requestThemeDataList; only the repository call differs.
            val params = ThemeRequestData(categoryId, false, pageNum.element, 10, 1, 2)
            try {
                val themeList = repository.o00O0OOo(params) as ThemeList
                updatePage(themeList.currPage + 1);
                themeDataLiveData.postValue(themeList.list)
            } catch (e: Exception) {
                themeDataLiveData.postValue(ArrayList())
            }
        }
    }

    /**
     * 请求仿真页主题分类
     */
    fun requestFakePageCategory() {
        viewModelScope.launch {
            // Same repository call as requestRealPageCategory, but with 11 instead of 1.
            val categoryList = repository.ooOOo0O(11)
            categoryLiveData.postValue(categoryList)
        }
    }

    /**
     * 请求仿真页主题数据。
     * @param categoryId
     * @param pageNum
     */
    fun requestFakeThemeDataList(
        categoryId: Int,
        pageNum: Ref.IntRef,
        pageSize: Int,
        pageType: Int
    ) {
        viewModelScope.launch {
            // Unlike the other list requests, page size and the last argument come from the
            // caller, and the fifth argument is 11.
            val params = ThemeRequestData(
                categoryId,
                false,
                pageNum.element,
                pageSize,
                11,
                pageType
            )
            try {
                val response = repository.o00O0OOo(params)
                val themeList = response as ThemeList
                updatePage(themeList.currPage + 1);
                themeDataLiveData.postValue(themeList.list)
            } catch (e: Exception) {
                themeDataLiveData.postValue(ArrayList())
            }
        }
    }

    /**
     * 分页回调，当前不做处理
     */
    fun updatePage(num: Int) {}

    /**
     * Callers get the same instance this ViewModel uses.
     */
    fun getRepository(): ThemeDataRepository{
        return repository
    }

    /**
     * Exposed as LiveData so that only this class can post values.
     */
    fun getThemeDataLiveData(): LiveData<List<ThemeData>> {
        return themeDataLiveData
    }

    fun getCategoryLiveData(): LiveData<List<CategoryBean>> {
        return categoryLiveData
    }
}
