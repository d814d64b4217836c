/*
 * Fetches wallpaper categories of one type through the repository and publishes them via LiveData.
 * Success copies each item field by field into a new bean and posts the list reversed; failure
 * posts null and toasts the message.
 */
package com.norvarix.wxshow.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import unnamed.WallPaperCategoryRepository

class LazyHomeViewModel : ViewModel() {

    private val repository = WallPaperCategoryRepository()

    val wallPaperCategories: MutableLiveData<List<WallPaperCategoryBean>>? = MutableLiveData()

    fun loadWallPaperCategories(type: Int) {
        repository.fetchWallPaperCategories(type, { categories ->
            val newList = arrayListOf<WallPaperCategoryBean>()
            // A null result posts nothing, so observers keep their last value.
            if (categories != null) {
                for (category in categories) {
                    val bean = WallPaperCategoryBean()
                    bean.id = category.id
                    bean.type = category.type
                    bean.categoryId = category.categoryId
                    bean.name = category.name
                    bean.backgroundUrl = category.backgroundUrl
                    newList.add(bean)
                }
                // Fetched [A, B, C] is posted as [C, B, A].
                wallPaperCategories?.postValue(newList.reversed())
            }
        }, {
            wallPaperCategories?.postValue(null)
            ToastUtils.showShort(it)
        })
    }
}
