/*
 * Loads theme categories and paged theme lists from a ThemeDataRepository on the IO dispatcher,
 * publishing results through the categories and themes LiveData. postValue is used because the
 * coroutines run off the main thread. currentPage is shared by every theme request: each success
 * sets it to the returned page plus one, so the next call with num = -1 asks for the following
 * page.
 */
package com.quavafen.callmodule.fakepage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.repository.ThemeDataRepository
import com.quavafen.callmodule.repository.ThemeRequestData
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FakeCallShowListViewModel : ViewModel() {
    val repository = ThemeDataRepository()

    private val mutableThemes = MutableLiveData<List<ThemeData>>()
    val themes: LiveData<List<ThemeData>> = mutableThemes

    private val mutableCategories = MutableLiveData<List<CategoryBean>>()
    val categories: LiveData<List<CategoryBean>> = mutableCategories

    /**
     * Starts at 1 and is written from IO coroutines. For example, a response with currPage 3 sets
     * it to 4.
     */
    var currentPage = 1

    fun requestFakePageCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            // 11 is the fake page's category type
            val categoryList = repository.requestRealPageCategory(11)
            mutableCategories.postValue(categoryList)
        }
    }

    fun requestFakeThemeDataList(categoryId: Int, num: Int = -1, pageType: Int = 2, pageSize: Int = 10) {
        // -1 continues from the current page
        val page = if (num == -1) currentPage else num
        viewModelScope.launch(Dispatchers.IO) {
            // Uses type 11, the same value requestFakePageCategory passes, so themes and
            // categories belong to the same page type.
            val requestData = ThemeRequestData(categoryId, false, page, pageSize, 11, pageType)
            try {
                val themeRespList = repository.requestRealPageTheme(requestData)
                currentPage = themeRespList.currPage + 1
                mutableThemes.postValue(themeRespList.list)
            } catch (e: Exception) {
                // On any exception, observers receive an empty list and currentPage keeps its old
                // value.
                mutableThemes.postValue(arrayListOf())
            }
        }
    }

    /**
     * Unlike the public calls, the private variants use type 1 instead of 11.
     */
    private fun requestCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            val categoryList = repository.autoChangeUrlToRequestCategory(1)
            mutableCategories.postValue(categoryList)
        }
    }

    private fun requestRealPageCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            val categoryList = repository.requestRealPageCategory(1)
            mutableCategories.postValue(categoryList)
        }
    }

    private fun requestRealThemeDataList(categoryId: Int, num: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The page size is fixed at 10 and the page type at 2. num is used as given, with no
            // -1 handling.
            val requestData = ThemeRequestData(categoryId, false, num, 10, 1, 2)
            try {
                val themeRespList = repository.requestRealPageTheme(requestData)
                currentPage = themeRespList.currPage + 1

                mutableThemes.postValue(themeRespList.list)
            } catch (e: Exception) {
                mutableThemes.postValue(arrayListOf())
            }
        }
    }

    private fun requestThemeDataList(categoryId: Int, num: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = ThemeRequestData(categoryId, false, num, 10, 1, 2)
            try {
                // Differs from requestRealThemeDataList only in which repository method it calls.
                // It updates paging the same way.
                val themeRespList = repository.autoChangeUrlToRequestTheme(requestData)
                currentPage = themeRespList.currPage + 1
                mutableThemes.postValue(themeRespList.list)
            } catch (e: Exception) {
                mutableThemes.postValue(arrayListOf())
            }
        }
    }
}
