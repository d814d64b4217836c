/*
 * Fetches the category list for the subject screen. loadSubjectList runs
 * SubjectApi.fetchCategories on the IO dispatcher, parses the reply as a JSON array of
 * CategoryBean and posts the result to categories. Failures and empty arrays both post an empty
 * list.
 */
package com.quavafen.callmodule.subject.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RingtoneRepository as SubjectApi

class SubjectListViewModel : ViewModel() {

    private val mutableCategories = MutableLiveData<List<CategoryBean>>()
    val categories: LiveData<List<CategoryBean>>
        get() = mutableCategories

    /**
     * 获取专题列表
     */
    fun loadSubjectList() {
        viewModelScope.launch(Dispatchers.IO) {
            SubjectApi.fetchCategories(13, object : IResponse<Any> {

                override fun onSuccess(response: Any?) {
                    // A null reply posts nothing, so observers keep the last value categories
                    // held.
                    if (null != response) {
                        val list = JSON.parseArray(response.toString(), CategoryBean::class.java)
                        // Both branches post a list; an empty parse result is replaced by a new
                        // empty list.
                        if (list.isEmpty().not()) {
                            mutableCategories.postValue(list)
                        } else {
                            mutableCategories.postValue(arrayListOf())
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    mutableCategories.postValue(arrayListOf())
                }

            })
        }
    }

}
